/*
 * Holds the single greenDAO DaoMaster and DaoSession for the chat database. init must run before
 * getDaoMaster or getDaoSession, which return null until then. init opens the database for writing
 * on the calling thread.
 */
package com.bellavan.b2b.qifuyun_android.app.db.manager;

import android.content.Context;

import com.bellavan.b2b.qifuyun_android.app.db.dao.green.DaoMaster;
import com.bellavan.b2b.qifuyun_android.app.db.dao.green.DaoSession;

/**
 * 聊天数据库（消息、好友、通知）管理类。init只在第一次调用时打开数据库，之后的调用不做任何事。
 */
public class ImGreenDaoManager {

    private static final String DB_NAME = "qifuyun_im.db";

    private static ImGreenDaoManager instance;

    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private ImGreenDaoManager() {
    }

    public static synchronized ImGreenDaoManager getInstance() {
        if (instance == null) {
            instance = new ImGreenDaoManager();
        }
        return instance;
    }

    /**
     * 打开数据库
     */
    public synchronized void init(Context context) {
        if (daoMaster == null) {
            // The application context keeps the helper from holding whichever Activity or Service
            // called init.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            daoMaster = new DaoMaster(helper.getWritableDb());
            // daoMaster and daoSession are set together, so a non-null daoMaster means the session
            // is ready as well.
            daoSession = daoMaster.newSession();
        }
    }

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
