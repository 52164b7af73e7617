/*
 * Stores and updates notices in the greenDAO notice table. The chat listener saves one notice per
 * incoming message with status 1. updateNoticeStatus rewrites the status of every notice from one
 * sender, which decides whether MessageManager counts them for the conversation list. Both
 * operations need WRITE_EXTERNAL_STORAGE.
 */
package com.bellavan.b2b.qifuyun_android.app.im.manager;

import android.Manifest;
import android.content.Context;

import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.Notice;
import com.bellavan.b2b.qifuyun_android.app.db.dao.green.NoticeDao;
import com.bellavan.b2b.qifuyun_android.app.db.manager.ImGreenDaoManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 通知管理类.
 *
 */
public class NoticeManager {

    private NoticeManager(Context context) {
        // The context argument is ignored; the DAO manager is initialised with the application
        // context on every getInstance call.
        ImGreenDaoManager.getInstance().init(App.getContext());
    }

    public static NoticeManager getInstance(Context context) {
        return new NoticeManager(context);
    }

    /**
     * Returns the inserted row id, or 0 when the permission is missing.
     */
    public long saveNotice(Notice notice) {
        long ret = 0L;
        if (PermissionsManager.getInstance().hasPermission(App.getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ret = ImGreenDaoManager.getInstance().getDaoSession().getNoticeDao().insert(notice);
        }
        return ret;

    }

    /**
     * Loads every notice from the sender and updates them one row at a time. Any status other than
     * 1 removes them from the count used by the conversation list. An empty sender or a missing
     * permission leaves the table unchanged.
     */
    public void updateNoticeStatus(String from, Integer status) {
        if (StringUtils.isEmpty(from)) {
            return;
        }
        if (PermissionsManager.getInstance().hasPermission(App.getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            QueryBuilder<Notice> queryBuilder = ImGreenDaoManager.getInstance()
                    .getDaoSession().getNoticeDao().queryBuilder();
            List<Notice> list = queryBuilder
                    .where(NoticeDao.Properties.From.eq(from)).list();
            for (Notice item : list) {
                item.setStatus(status);
                ImGreenDaoManager.getInstance().getDaoSession().getNoticeDao().update(item);
            }
        }
    }

}
