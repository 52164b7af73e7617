/*
 * Maps Notice objects to rows of the im_notice table for greenDAO's AbstractDao. bindValues writes
 * the seven fields into statement slots 1 to 7 in the column order createTable declares.
 * readEntity reads them back from the cursor by the same positions, so the property ordinals, the
 * CREATE TABLE order and both the read and write paths must change together. The two integer
 * fields, noticeType and status, are stored as INTEGER through bindLong and come back through
 * getInt. The _id column is the Long key and is filled in from the row id after an insert.
 */
package com.bellavan.b2b.qifuyun_android.app.db.dao.green;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.Notice;

/**
 * DAO for table "im_notice" (entity Notice), in the shape greenDAO's generator gives.
 */
public class NoticeDao extends AbstractDao<Notice, Long> {

    public static final String TABLENAME = "im_notice";

    /**
     * Properties of entity Notice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "title");
        public final static Property Content = new Property(2, String.class, "content", false, "content");
        /**
         * Field and column names differ here: noticeType lives in column type and from lives in
         * notice_from. Raw SQL must use the column names, while QueryBuilder can take these
         * Property objects.
         */
        public final static Property NoticeType = new Property(3, Integer.class, "noticeType", false, "type");
        public final static Property From = new Property(4, String.class, "from", false, "notice_from");
        public final static Property Status = new Property(5, Integer.class, "status", false, "status");
        public final static Property NoticeTime = new Property(6, String.class, "noticeTime", false, "notice_time");
    }


    public NoticeDao(DaoConfig config) {
        super(config);
    }

    public NoticeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the call a no-op when im_notice already exists; without it a second
        // call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"im_notice\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"title\" TEXT," + // 1: title
                "\"content\" TEXT," + // 2: content
                "\"type\" INTEGER," + // 3: noticeType
                "\"notice_from\" TEXT," + // 4: from
                "\"status\" INTEGER," + // 5: status
                "\"notice_time\" TEXT);"); // 6: noticeTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"im_notice\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Notice entity) {
        // Clearing first keeps a reused statement from carrying the previous notice's values into
        // slots that this notice leaves null.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        // Integer values are widened to long for bindLong. A null noticeType or status is left
        // unbound and stored as NULL, not 0. Example: noticeType 2 binds as 2L in slot 4.
        Integer noticeType = entity.getNoticeType();
        if (noticeType != null) {
            stmt.bindLong(4, noticeType);
        }

        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(5, from);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(6, status);
        }

        String noticeTime = entity.getNoticeTime();
        if (noticeTime != null) {
            stmt.bindString(7, noticeTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Notice entity) {
        stmt.clearBindings();

        // Same binding as the DatabaseStatement overload, for SQLiteStatement. Each slot number is
        // the column position plus one.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        Integer noticeType = entity.getNoticeType();
        if (noticeType != null) {
            stmt.bindLong(4, noticeType);
        }

        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(5, from);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(6, status);
        }

        String noticeTime = entity.getNoticeTime();
        if (noticeTime != null) {
            stmt.bindString(7, noticeTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, and returns null when the stored _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Notice readEntity(Cursor cursor, int offset) {
        // Columns offset+3 and offset+5 are read with getInt to fill the Integer fields, and the
        // rest with getLong or getString. The isNull checks keep SQL NULL as Java null instead of
        // 0.
        Notice entity = new Notice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // noticeType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // from
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // noticeTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Notice entity, int offset) {
        // Refreshes an existing Notice in place from the same seven positions the constructor form
        // uses.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNoticeType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setFrom(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setNoticeTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(Notice entity, long rowId) {
        // Copies the row id SQLite assigned into _id. Example: row id 7 sets entity._id to 7, and
        // 7 is returned as the key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Notice entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Notice entity) {
        // False while _id is null, before updateKeyAfterInsert has filled it in.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
