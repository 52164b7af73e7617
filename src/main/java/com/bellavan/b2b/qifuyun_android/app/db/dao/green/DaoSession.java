/*
 * Builds one DAO per entity for a session. For each entity it clones the shared config from
 * DaoMaster's map, gives the clone its own identity scope, creates the DAO on that clone and
 * registers it under the entity class. The order config, then DAO, then register repeats for
 * IMMessage, ImFriend and Notice.
 */
package com.bellavan.b2b.qifuyun_android.app.db.dao.green;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.IMMessage;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.ImFriend;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.Notice;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig iMMessageDaoConfig;
    private final DaoConfig imFriendDaoConfig;
    private final DaoConfig noticeDaoConfig;

    private final IMMessageDao iMMessageDao;
    private final ImFriendDao imFriendDao;
    private final NoticeDao noticeDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Clones before initIdentityScope so the master's config stays untouched and separate
        // sessions do not share cached entities.
        iMMessageDaoConfig = daoConfigMap.get(IMMessageDao.class).clone();
        iMMessageDaoConfig.initIdentityScope(type);

        imFriendDaoConfig = daoConfigMap.get(ImFriendDao.class).clone();
        imFriendDaoConfig.initIdentityScope(type);

        noticeDaoConfig = daoConfigMap.get(NoticeDao.class).clone();
        noticeDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config has an identity scope, and gets this session so
        // that it can reach it.
        iMMessageDao = new IMMessageDao(iMMessageDaoConfig, this);
        imFriendDao = new ImFriendDao(imFriendDaoConfig, this);
        noticeDao = new NoticeDao(noticeDaoConfig, this);

        // Maps the entity class to its DAO so the session's generic methods, such as
        // insert(entity), find the right DAO.
        registerDao(IMMessage.class, iMMessageDao);
        registerDao(ImFriend.class, imFriendDao);
        registerDao(Notice.class, noticeDao);
    }

    /**
     * Returns the same DAO instance for the whole life of the session.
     */
    public IMMessageDao getIMMessageDao() {
        return iMMessageDao;
    }

    public ImFriendDao getImFriendDao() {
        return imFriendDao;
    }

    public NoticeDao getNoticeDao() {
        return noticeDao;
    }

}
