/*
 * Maps ImFriend objects to rows of the im_friend table for greenDAO's AbstractDao, which drives
 * inserts, updates and loads through these hooks. Writing goes through bindValues, which puts the
 * six fields into statement slots 1 to 6 in the column order createTable declares. Reading goes
 * through readEntity, which pulls the same six columns back by position from a cursor. The _id
 * column is the Long key: readKey, getKey and hasKey expose it, and updateKeyAfterInsert copies
 * the row id SQLite assigns back into the entity after an insert.
 */
package com.bellavan.b2b.qifuyun_android.app.db.dao.green;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.ImFriend;

/**
 * DAO for table "im_friend" (entity ImFriend), in the shape greenDAO's generator gives.
 */
public class ImFriendDao extends AbstractDao<ImFriend, Long> {

    public static final String TABLENAME = "im_friend";

    /**
     * Properties of entity ImFriend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal equals the column's position in createTable and the cursor offset
         * readEntity uses, so adding a column means changing all three together.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "user_id");
        public final static Property Address = new Property(2, String.class, "address", false, "address");
        public final static Property UserLogo = new Property(3, String.class, "userLogo", false, "user_logo");
        public final static Property CompanyName = new Property(4, String.class, "companyName", false, "company_name");
        public final static Property UserPhone = new Property(5, String.class, "userPhone", false, "user_phone");
    }


    public ImFriendDao(DaoConfig config) {
        super(config);
    }

    public ImFriendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it on a
        // database that already has im_friend does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"im_friend\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"user_id\" TEXT," + // 1: userId
                "\"address\" TEXT," + // 2: address
                "\"user_logo\" TEXT," + // 3: userLogo
                "\"company_name\" TEXT," + // 4: companyName
                "\"user_phone\" TEXT);"); // 5: userPhone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"im_friend\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImFriend entity) {
        // The statement is reused across entities, so clearing matters here: a slot left unbound
        // stays NULL rather than keeping the previous entity's value. Example: after one friend
        // bound userId "a", a friend with a null userId still writes NULL to user_id.
        stmt.clearBindings();

        // A null _id leaves slot 1 unbound, so the insert passes NULL for the INTEGER PRIMARY KEY
        // AUTOINCREMENT column and SQLite picks the next row id.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }

        String userLogo = entity.getUserLogo();
        if (userLogo != null) {
            stmt.bindString(4, userLogo);
        }

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(5, companyName);
        }

        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(6, userPhone);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ImFriend entity) {
        // Same binding as the DatabaseStatement overload above, for the platform SQLiteStatement
        // type. Both must stay in step with the column order.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }

        String userLogo = entity.getUserLogo();
        if (userLogo != null) {
            stmt.bindString(4, userLogo);
        }

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(5, companyName);
        }

        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(6, userPhone);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of _id within the cursor row, so the key can be read from a row that
        // holds other columns before this entity's.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ImFriend readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity from columns offset through offset+5. The isNull checks turn each
        // SQL NULL into a Java null, so a missing _id stays null instead of becoming a number.
        ImFriend entity = new ImFriend( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userLogo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // companyName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // userPhone
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ImFriend entity, int offset) {
        // Overwrites every field of an existing instance from the same column positions the
        // constructor form uses, so no field keeps a stale value; the offsets must match
        // createTable.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserLogo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompanyName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(ImFriend entity, long rowId) {
        // Example: inserting a friend with a null _id gets row id 42 back. This sets _id to 42, so
        // later updates and deletes find the row, and returns 42 as the key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ImFriend entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ImFriend entity) {
        // False while _id is null, which is the state before updateKeyAfterInsert fills it in.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True fits the setter-based readEntity and updateKeyAfterInsert above, which change
        // entities in place.
        return true;
    }

}
