/*
 * Maps AboutSchoolInfo to the ABOUT_SCHOOL_INFO table for greenDAO. Column order is fixed in four
 * places that must agree: the CREATE TABLE statement, the 1-based bind indexes in bindValues, the
 * 0-based cursor offsets in readEntity, and the ordinals in Properties. The id column is SQLite's
 * INTEGER PRIMARY KEY. An entity inserted without an id therefore gets a new row id, which
 * updateKeyAfterInsert writes back into the entity.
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
 * @description 关于学校实体对应dao
 */


public class AboutSchoolInfoDao extends AbstractDao<AboutSchoolInfo, Long> {

    public static final String TABLENAME = "ABOUT_SCHOOL_INFO";

    public AboutSchoolInfoDao(DaoConfig config) {
        super(config);
    }

    public AboutSchoolInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false, the statement fails if the table already exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ABOUT_SCHOOL_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"AGENCY_NAME\" TEXT," + // 1: agency_name
                "\"AGENCY_LOGO\" TEXT," + // 2: agency_logo
                "\"AGENCY_INTRO\" TEXT);"); // 3: agency_intro
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = ifExists ? "DROP TABLE IF EXISTS" : "DROP TABLE";
        db.execSQL(sql + " \"ABOUT_SCHOOL_INFO\"");
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AboutSchoolInfo entity) {
        // Clearing first matters because a null field is simply not bound; after clearing it goes
        // in as SQL NULL instead of the value left over from the previous entity.
        stmt.clearBindings();

        Long agencyId = entity.getAgencyId();
        if (agencyId != null) {
            stmt.bindLong(1, agencyId);
        }

        String agency_name = entity.getAgency_name();
        if (agency_name != null) {
            stmt.bindString(2, agency_name);
        }

        String agency_logo = entity.getAgency_logo();
        if (agency_logo != null) {
            stmt.bindString(3, agency_logo);
        }

        String agency_intro = entity.getAgency_intro();
        if (agency_intro != null) {
            stmt.bindString(4, agency_intro);
        }
    }

    /**
     * Does the same binding through greenDAO's statement wrapper; keep both overloads identical,
     * or inserts will differ depending on which path is used.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, AboutSchoolInfo entity) {
        stmt.clearBindings();

        Long agencyId = entity.getAgencyId();
        if (agencyId != null) {
            stmt.bindLong(1, agencyId);
        }

        String agency_name = entity.getAgency_name();
        if (agency_name != null) {
            stmt.bindString(2, agency_name);
        }

        String agency_logo = entity.getAgency_logo();
        if (agency_logo != null) {
            stmt.bindString(3, agency_logo);
        }

        String agency_intro = entity.getAgency_intro();
        if (agency_intro != null) {
            stmt.bindString(4, agency_intro);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this entity's columns start anywhere in a wider row; offset + 0 is the _id
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AboutSchoolInfo readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull, so missing values come back as null rather than 0.
        AboutSchoolInfo entity = new AboutSchoolInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // agencyId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // agency_name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // agency_logo
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)// agency_intro
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AboutSchoolInfo entity, int offset) {
        entity.setAgencyId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAgency_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAgency_logo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAgency_intro(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * Example: inserting an entity with a null id that SQLite stores as row 5 sets agencyId to 5
     * and returns 5.
     */
    @Override
    public final Long updateKeyAfterInsert(AboutSchoolInfo entity, long rowId) {
        entity.setAgencyId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AboutSchoolInfo entity) {
        if (entity != null) {
            return entity.getAgencyId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AboutSchoolInfo entity) {
        // A null id means the entity has no key yet; unlike getKey, this needs a non-null entity.
        return entity.getAgencyId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Gives each field's position, Java type, field name, primary-key flag and column name, which
     * greenDAO query builders use to name columns.
     */
    public static class Properties {
        //属性-字段对应
        public final static Property AgencyId = new Property(0, Long.class, "agencyId", true, "_id");
        public final static Property Agency_name = new Property(1, String.class, "agency_name", false, "AGENCY_NAME");
        public final static Property Agency_logo = new Property(2, String.class, "agency_logo", false, "AGENCY_LOGO");
        public final static Property Agency_intro = new Property(3, String.class, "agency_intro", false, "AGENCY_INTRO");
    }

}
