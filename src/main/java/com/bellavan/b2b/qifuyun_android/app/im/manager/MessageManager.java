/*
 * Local storage for chat history and contacts, through greenDAO sessions from ImGreenDaoManager.
 * Incoming messages are inserted here by the chat listener. loadMessages pages one sender's
 * history newest first. getChatHistoryList builds the conversation list from each sender's latest
 * message, adding a count of that sender's notices with status 1 and type 3, the values the
 * listener saves and NoticeManager.updateNoticeStatus can change. Most reads and writes run only
 * while WRITE_EXTERNAL_STORAGE is granted and otherwise return 0, null or nothing.
 */
package com.bellavan.b2b.qifuyun_android.app.im.manager;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;

import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.ChartHisBean;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.IMMessage;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.ImFriend;
import com.bellavan.b2b.qifuyun_android.app.bean.response.im.GetUserDataByMobileEntity;
import com.bellavan.b2b.qifuyun_android.app.db.dao.green.IMMessageDao;
import com.bellavan.b2b.qifuyun_android.app.db.dao.green.ImFriendDao;
import com.bellavan.b2b.qifuyun_android.app.db.manager.ImGreenDaoManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.utils.ListUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 消息管理类.
 *
 */
public class MessageManager {

    private static MessageManager instance = null;

    private MessageManager(Context context) {
        ImGreenDaoManager.getInstance().init(context);
    }

    /**
     * Builds a new manager on every call and uses the application context, not the argument; each
     * construction re-runs the DAO manager's init.
     */
    public static MessageManager getInstance(Context context) {
        return new MessageManager(App.getContext());
    }

    /**
     * Returns the row id from greenDAO's insert, or 0 when the storage permission is missing and
     * nothing is written.
     */
    public long saveMessage(IMMessage iMMessage) {
        long ret = 0L;
        if (PermissionsManager.getInstance().hasPermission(App.getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            IMMessageDao imMsgDao = ImGreenDaoManager.getInstance()
                    .getDaoSession().getIMMessageDao();
            ret = imMsgDao.insert(iMMessage);
        }
        return ret;
    }

    /**
     * Copies the response's data block into a new ImFriend row; entity.getData() must be non-null.
     * Each call inserts a fresh row.
     */
    public long saveFriend(GetUserDataByMobileEntity entity) {
        long ret = 0L;
        if (PermissionsManager.getInstance().hasPermission(App.getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
           ImFriend imFriend=new ImFriend();
            GetUserDataByMobileEntity.DataBean dataBean = entity.getData();
            imFriend.setUserId(dataBean.getUserId());
            imFriend.setAddress(dataBean.getAddressDetail());
            imFriend.setUserLogo(dataBean.getUserPhotoName());
            imFriend.setCompanyName(dataBean.getCompanyName());
            imFriend.setUserPhone(dataBean.getMobile());
            ImFriendDao imFriendDao = ImGreenDaoManager.getInstance()
                    .getDaoSession().getImFriendDao();
            ret = imFriendDao.insert(imFriend);
        }
        return ret;
    }

    /**
     * Matches subjid against the friend's UserId and returns the first hit. Returns null for an
     * empty id, a missing permission or no match.
     */
    public ImFriend findFriend(String subjid ){
        ImFriend imFriend=null;
        if (StringUtils.isEmpty(subjid)) {
            return null;
        }
        if (PermissionsManager.getInstance().hasPermission(App.getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            QueryBuilder<ImFriend> queryBuilder = ImGreenDaoManager.getInstance()
                    .getDaoSession().getImFriendDao().queryBuilder();
            List<ImFriend> list= queryBuilder.where(
                    ImFriendDao.Properties.UserId.eq(subjid))
                    .build()
                    .list();
            if (!ListUtils.isEmpty(list)) {
                imFriend=list.get(0);
            }
        }
        return imFriend;
    }

    /**
     * currentPageIndex starts at 1. Page 3 with pageSize 20 gives offset 40, so SQLite's "limit
     * offset, count" returns the 41st to 60th newest messages from that sender. Returns null for
     * an empty sender and an empty or partial list if the query throws.
     */
    public List<IMMessage> loadMessages(String fromName, int currentPageIndex,
                                        int pageSize) {
        if (StringUtils.isNullOrEmpty(fromName)) {
            return null;
        }
        List<IMMessage> list = new ArrayList<IMMessage>();
        int firstIndex = (currentPageIndex - 1) * pageSize;
        Cursor cursor = null;
        try {
            // The raw query reads columns by their table names, so renaming a column in the
            // greenDAO entity breaks these getColumnIndex lookups.
            cursor = ImGreenDaoManager.getInstance().getDaoSession().getIMMessageDao().getDatabase().rawQuery(
                    MESSAGE_PAGE_QUERY, new String[]{fromName,
                            firstIndex + "", pageSize + ""});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    IMMessage chatMessage = new IMMessage();
                    chatMessage.setContent(cursor.getString(cursor
                            .getColumnIndex("content")));
                    chatMessage.setFromSubJid(cursor.getString(cursor
                            .getColumnIndex("msg_from")));
                    chatMessage
                            .setMsgType(cursor.getInt(cursor
                                    .getColumnIndex("msg_type")));
                    chatMessage.setTime(cursor.getString(cursor
                            .getColumnIndex("msg_time")));

                    chatMessage.setCode(cursor.getString(cursor
                            .getColumnIndex("code")));
                    chatMessage.setName(cursor.getString(cursor
                            .getColumnIndex("name")));
                    chatMessage.setDuration(cursor.getString(cursor
                            .getColumnIndex("duration")));
                    chatMessage.setKey(cursor.getString(cursor
                            .getColumnIndex("key")));
                    chatMessage.setExtensionType(cursor.getInt(cursor
                            .getColumnIndex("extensionType")));
                    chatMessage.setRemark(cursor.getString(cursor
                            .getColumnIndex("remark")));
                    list.add(chatMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally, so it is released even when reading a column
            // throws.
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return list;
    }

    public long countMessages(String fromId) {
        if (StringUtils.isNullOrEmpty(fromId)) {
            return 0;
        }
        long count = 0;
        if (PermissionsManager.getInstance().hasPermission(App.getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            count = ImGreenDaoManager.getInstance().getDaoSession().getIMMessageDao().queryBuilder()
                    .where(IMMessageDao.Properties.FromSubJid.eq(fromId)).count();
        }
        return count;
    }

    public int deleteMessages(String from) {
        if (StringUtils.isNullOrEmpty(from)) {
            return 0;
        }
        int res = 0;
        if (PermissionsManager.getInstance().hasPermission(App.getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DeleteQuery<IMMessage> bd = ImGreenDaoManager.getInstance().getDaoSession()
                    .getIMMessageDao().queryBuilder()
                    .where(IMMessageDao.Properties.FromSubJid.eq(from))
                    .buildDelete();
            // The count must be taken before the delete runs; afterwards it would be 0. The method
            // returns the number of rows removed.
            res = (int) countMessages(from);
            bd.executeDeleteWithoutDetachingEntities();
        }
        return res;
    }

    private static final String MESSAGE_PAGE_QUERY = "select * from im_msg_his where msg_from=? order by msg_time desc limit ? , ? ";
    /**
     * The inner select finds each sender's newest msg_time, and the join pulls back the full rows
     * at that time. If two messages from one sender share that exact second, both rows appear.
     */
    private static final String LATEST_MESSAGE_QUERY = "select * from im_msg_his  m join (select msg_from,max(msg_time) as time from im_msg_his group by msg_from) as tem  on  tem.time=m.msg_time and tem.msg_from=m.msg_from";

    public List<ChartHisBean> getChatHistoryList() {
        Cursor cursor = null;
        List<ChartHisBean> lst = new ArrayList<ChartHisBean>();
        try {
            cursor = ImGreenDaoManager.getInstance().getDaoMaster().getDatabase()
                    .rawQuery(LATEST_MESSAGE_QUERY, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ChartHisBean rm = new ChartHisBean();
                    rm.setId(cursor.getString(cursor
                            .getColumnIndex("_id")));

                    rm.setContent(cursor
                            .getString(cursor
                                    .getColumnIndex("content")));
                    rm.setFrom(cursor.getString(cursor
                            .getColumnIndex("msg_from")));
                    rm.setNoticeTime(cursor.getString(cursor
                            .getColumnIndex("msg_time")));
                    rm.setExtensionType(cursor.getInt(cursor
                            .getColumnIndex("extensionType")));
                    lst.add(rm);
                }
            }
            // These greenDAO flags are static, so every query built anywhere after this call logs
            // its SQL and bound values.
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
            // Runs one extra count query per conversation once the history cursor has been read.
            for (ChartHisBean itm : lst) {
                itm.setNoticeSum(countNotices(itm));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("error message =" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return lst;
    }

    /**
     * Reads only the first row of the count(*) result. Returns 0 for a null item or on any query
     * error.
     */
    private int countNotices(ChartHisBean chartHis) {
        int count = 0;
        if (chartHis != null) {
            Cursor cur = null;
            try {
                // status 1 and type 3 are what incoming chat messages are stored with
                cur = ImGreenDaoManager
                        .getInstance()
                        .getDaoMaster()
                        .getDatabase()
                        .rawQuery(
                                UNREAD_NOTICE_COUNT_QUERY,
                                new String[]{"1", "3",
                                        chartHis.getFrom()});
                if (cur != null) {
                    while (cur.moveToNext()) {
                        count = cur.getInt(0);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.d("error message =" + e.getMessage());
            } finally {
                if (cur != null) {
                    cur.close();
                    cur = null;
                }
            }
        }
        return count;
    }

    private static final String UNREAD_NOTICE_COUNT_QUERY = "select count(*) from (select _id from im_notice where status=? and type=? and notice_from=?)";
}
