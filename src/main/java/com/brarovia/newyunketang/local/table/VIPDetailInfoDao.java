/*
 * Maps VIPDetailInfo objects to rows of the VIPDETAIL_INFO table through greenDAO, with userId
 * stored as the _id primary key. createTable and dropTable manage the schema, bindValues copies an
 * object into an insert or update statement, and readKey and readEntity rebuild objects from a
 * cursor row. The column indexes in Properties, the CREATE TABLE column order, the bind positions
 * and the cursor offsets all describe the same five columns, so they must change together.
 */
package com.brarovia.newyunketang.local.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIPDETAIL_INFO".
 */
public class VIPDetailInfoDao extends AbstractDao<VIPDetailInfo, Long> {

    public static final String TABLENAME = "VIPDETAIL_INFO";

    /**
     * Properties of entity VIPDetailInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key and lives in the _id column, not a USERID column, so
         * queries on UserId work against _id.
         */
        public final static Property UserId = new Property(0, long.class, "userId", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Stime = new Property(2, long.class, "stime", false, "STIME");
        public final static Property Etime = new Property(3, long.class, "etime", false, "ETIME");
        public final static Property Days = new Property(4, Integer.class, "days", false, "DAYS");
    }

    public VIPDetailInfoDao(DaoConfig config) {
        super(config);
    }

    public VIPDetailInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIPDETAIL_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: userId
                "\"NAME\" TEXT ," + // 1: name
                "\"STIME\" INTEGER NOT NULL ," + // 2: stime
                "\"ETIME\" INTEGER NOT NULL ," + // 3: etime
                "\"DAYS\" INTEGER);"); // 4: days
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIPDETAIL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VIPDetailInfo entity) {
        // Clearing first matters because statements are reused. Name and days are bound only when
        // they are non-null, and a cleared slot is written as NULL rather than keeping the
        // previous row's value.
        stmt.clearBindings();
        // Bind positions are 1-based: position 1 is column 0 (_id), 2 is NAME, and so on up to 5
        // for DAYS.
        stmt.bindLong(1, entity.getUserId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getStime());
        stmt.bindLong(4, entity.getEtime());
 
        Integer days = entity.getDays();
        if (days != null) {
            stmt.bindLong(5, days);
        }
    }

    /**
     * This overload makes the same bindings as the DatabaseStatement one, but for Android's own
     * SQLiteStatement, so the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VIPDetailInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getStime());
        stmt.bindLong(4, entity.getEtime());
 
        Integer days = entity.getDays();
        if (days != null) {
            stmt.bindLong(5, days);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Cursor offsets count from this entity's first column, so offset 0 is _id, and a NULL key
        // comes back as null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VIPDetailInfo readEntity(Cursor cursor, int offset) {
        VIPDetailInfo entity = new VIPDetailInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VIPDetailInfo entity, int offset) {
        // STIME and ETIME are declared NOT NULL and are read directly. NAME and DAYS check isNull,
        // so a missing value becomes null.
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStime(cursor.getLong(offset + 2));
        entity.setEtime(cursor.getLong(offset + 3));
        entity.setDays(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(VIPDetailInfo entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, it is SQLite's row id. Inserting a row that
        // SQLite numbers 42 therefore sets userId to 42.
        entity.setUserId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VIPDetailInfo entity) {
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VIPDetailInfo entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that loaded objects may be updated and refreshed by their key.
        return true;
    }

}
