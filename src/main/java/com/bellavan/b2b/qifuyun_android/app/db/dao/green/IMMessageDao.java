/*
 * Maps IMMessage objects to rows of im_msg_his and back. Properties fixes each field's position
 * and column name, createTable writes the columns in that same order, bindValues fills a statement
 * by one-based slot (position + 1) and readEntity reads by zero-based cursor offset, so all four
 * must stay aligned. _id is the key: left null on insert, SQLite assigns it and
 * updateKeyAfterInsert writes the new row id back to the entity. msgType and extensionType are
 * primitive ints stored NOT NULL; the other fields are nullable text.
 */
package com.bellavan.b2b.qifuyun_android.app.db.dao.green;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.IMMessage;

/**
 * DAO for table "im_msg_his" (entity IMMessage), in the shape greenDAO's generator gives. The
 * entity's type field is not stored.
 */
public class IMMessageDao extends AbstractDao<IMMessage, Long> {

    /**
     * Must match the table name that createTable and dropTable write out literally.
     */
    public static final String TABLENAME = "im_msg_his";

    /**
     * Properties of entity IMMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position, equal to the bind slot minus one and to the
         * cursor offset; the last is the column name, which differs from the field name for time
         * (msg_time), fromSubJid (msg_from) and msgTo (msg_to).
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Declared int.class, matching the NOT NULL column; an unset value is stored as 0.
         */
        public final static Property MsgType = new Property(1, int.class, "msgType", false, "msg_type");
        public final static Property Content = new Property(2, String.class, "content", false, "content");
        public final static Property Time = new Property(3, String.class, "time", false, "msg_time");
        public final static Property FromSubJid = new Property(4, String.class, "fromSubJid", false, "msg_from");
        public final static Property MsgTo = new Property(5, String.class, "msgTo", false, "msg_to");
        public final static Property Code = new Property(6, String.class, "code", false, "code");
        public final static Property Name = new Property(7, String.class, "name", false, "name");
        public final static Property Duration = new Property(8, String.class, "duration", false, "duration");
        public final static Property Key = new Property(9, String.class, "key", false, "key");
        public final static Property ExtensionType = new Property(10, int.class, "extensionType", false, "extensionType");
        public final static Property Remark = new Property(11, String.class, "remark", false, "remark");
    }


    public IMMessageDao(DaoConfig config) {
        super(config);
    }

    /**
     * The constructor DaoSession calls, linking this DAO to its session.
     */
    public IMMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists true yields CREATE TABLE IF NOT EXISTS "im_msg_his" (...); false
        // yields plain CREATE TABLE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties positions, because binding and reading go
        // by position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"im_msg_his\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"msg_type\" INTEGER NOT NULL ," + // 1: msgType
                "\"content\" TEXT," + // 2: content
                "\"msg_time\" TEXT," + // 3: time
                "\"msg_from\" TEXT," + // 4: fromSubJid
                "\"msg_to\" TEXT," + // 5: msgTo
                "\"code\" TEXT," + // 6: code
                "\"name\" TEXT," + // 7: name
                "\"duration\" TEXT," + // 8: duration
                "\"key\" TEXT," + // 9: key
                "\"extensionType\" INTEGER NOT NULL ," + // 10: extensionType
                "\"remark\" TEXT);"); // 11: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"im_msg_his\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IMMessage entity) {
        // Clears first because a reused statement would otherwise keep an earlier value in any
        // slot that a null field now skips; skipped slots must end up NULL.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null _id leaves slot 1 unbound, so it goes in as NULL and AUTOINCREMENT assigns the
        // key.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Bound without a null check since getMsgType returns a primitive int.
        stmt.bindLong(2, entity.getMsgType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }

        String fromSubJid = entity.getFromSubJid();
        if (fromSubJid != null) {
            stmt.bindString(5, fromSubJid);
        }

        String msgTo = entity.getMsgTo();
        if (msgTo != null) {
            stmt.bindString(6, msgTo);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(7, code);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }

        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(9, duration);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(10, key);
        }
        // extensionType fills slot 11 unconditionally, which keeps remark at slot 12.
        stmt.bindLong(11, entity.getExtensionType());

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
    }

    /**
     * Same steps as the DatabaseStatement version but for the raw Android SQLiteStatement; a
     * column change has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, IMMessage entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getMsgType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }

        String fromSubJid = entity.getFromSubJid();
        if (fromSubJid != null) {
            stmt.bindString(5, fromSubJid);
        }

        String msgTo = entity.getMsgTo();
        if (msgTo != null) {
            stmt.bindString(6, msgTo);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(7, code);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }

        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(9, duration);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(10, key);
        }
        stmt.bindLong(11, entity.getExtensionType());

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which is non-zero when a
        // query puts other columns in front.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public IMMessage readEntity(Cursor cursor, int offset) {
        // Argument order must match IMMessage's constructor parameters; a swap between two String
        // columns would compile and silently put values in the wrong fields.
        IMMessage entity = new IMMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // msgType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fromSubJid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // msgTo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // code
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // duration
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // key
            cursor.getInt(offset + 10), // extensionType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // remark
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IMMessage entity, int offset) {
        // Fills an existing object instead of making one, overwriting every field, including
        // setting nulls for NULL columns.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgType(cursor.getInt(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFromSubJid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMsgTo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDuration(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setKey(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setExtensionType(cursor.getInt(offset + 10));
        entity.setRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }

    @Override
    protected final Long updateKeyAfterInsert(IMMessage entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the insert's rowId is the key itself; the first
        // insert into an empty table gives 1, and the entity's _id becomes 1.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IMMessage entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IMMessage entity) {
        // False for an entity not yet inserted, whose _id is still null; unlike getKey, this needs
        // a non-null entity.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on this DAO, which works because each row has a key.
        return true;
    }

}
