/*
 * Maps BaseLessonInfo objects to the BASE_LESSON_INFO table for greenDAO. It creates and drops the
 * table, binds an entity's fields into statements, and turns cursor rows back into entities.
 * Column order ties all of this together: Properties ordinal n is statement parameter n + 1 in
 * bindValues and cursor column offset + n in readEntity. Only the nine scalar fields are columns;
 * lessonType, downloadInfos and subclass fields are not stored. Entities read through this DAO get
 * the session via attachEntity, which enables their own delete, refresh, update and lazy download
 * list.
 */
package com.brarovia.newyunketang.model.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarovia.newyunketang.local.table.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BASE_LESSON_INFO".
 */
public class BaseLessonInfoDao extends AbstractDao<BaseLessonInfo, Long> {

    public static final String TABLENAME = "BASE_LESSON_INFO";

    /**
     * Null when the DAO is built with the one-argument constructor, in which case attachEntity
     * hands entities a null session and leaves them detached.
     */
    public DaoSession daoSession;


    /**
     * Properties of entity BaseLessonInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column index used by bindValues and readEntity, and
         * the last is the column name, with id stored as _id.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Video_title = new Property(1, String.class, "video_title", false, "VIDEO_TITLE");
        public final static Property Cover = new Property(2, String.class, "cover", false, "COVER");
        public final static Property V_price = new Property(3, Float.class, "v_price", false, "V_PRICE");
        public final static Property Is_vip_free = new Property(4, Integer.class, "is_vip_free", false, "IS_VIP_FREE");
        public final static Property TeacherName = new Property(5, String.class, "teacherName", false, "TEACHER_NAME");
        public final static Property Is_best = new Property(6, String.class, "is_best", false, "IS_BEST");
        public final static Property Auth = new Property(7, int.class, "auth", false, "AUTH");
        public final static Property TeacherPic = new Property(8, String.class, "teacherPic", false, "TEACHER_PIC");
    }


    public BaseLessonInfoDao(DaoConfig config) {
        super(config);
    }

    public BaseLessonInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it does not
        // fail on a database that already has the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY makes it SQLite's rowid alias, which is why
        // updateKeyAfterInsert can copy the insert's row id into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_LESSON_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"VIDEO_TITLE\" TEXT," + // 1: video_title
                "\"COVER\" TEXT," + // 2: cover
                "\"V_PRICE\" REAL," + // 3: v_price
                "\"IS_VIP_FREE\" INTEGER," + // 4: is_vip_free
                "\"TEACHER_NAME\" TEXT," + // 5: teacherName
                "\"IS_BEST\" TEXT," + // 6: is_best
                "\"AUTH\" INTEGER NOT NULL ," + // 7: auth
                "\"TEACHER_PIC\" TEXT);"); // 8: teacherPic
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is already gone does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_LESSON_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BaseLessonInfo entity) {
        // Clearing first matters because statements are reused: a null field skips its bind, and
        // without this step it would keep the previous entity's value instead of NULL.
        stmt.clearBindings();

        // id and auth are primitives, so they are always bound, matching their NOT NULL columns.
        stmt.bindLong(1, entity.getId());

        String video_title = entity.getVideo_title();
        if (video_title != null) {
            stmt.bindString(2, video_title);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }

        Float v_price = entity.getV_price();
        if (v_price != null) {
            // The Float is widened to double for the REAL column, and readEntity narrows it back
            // with getFloat, so 9.9f comes back as 9.9f.
            stmt.bindDouble(4, v_price);
        }

        Integer is_vip_free = entity.getIs_vip_free();
        if (is_vip_free != null) {
            // The Integer is unboxed and widened to long; a null skips the bind and leaves
            // IS_VIP_FREE as NULL.
            stmt.bindLong(5, is_vip_free);
        }

        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(6, teacherName);
        }

        String is_best = entity.getIs_best();
        if (is_best != null) {
            stmt.bindString(7, is_best);
        }
        stmt.bindLong(8, entity.getAuth());

        String teacherPic = entity.getTeacherPic();
        if (teacherPic != null) {
            stmt.bindString(9, teacherPic);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for code paths that use the Android
     * SQLiteStatement directly; the two bodies must stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BaseLessonInfo entity) {
        stmt.clearBindings();

        stmt.bindLong(1, entity.getId());

        String video_title = entity.getVideo_title();
        if (video_title != null) {
            stmt.bindString(2, video_title);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }

        Float v_price = entity.getV_price();
        if (v_price != null) {
            stmt.bindDouble(4, v_price);
        }

        Integer is_vip_free = entity.getIs_vip_free();
        if (is_vip_free != null) {
            stmt.bindLong(5, is_vip_free);
        }

        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(6, teacherName);
        }

        String is_best = entity.getIs_best();
        if (is_best != null) {
            stmt.bindString(7, is_best);
        }
        stmt.bindLong(8, entity.getAuth());

        String teacherPic = entity.getTeacherPic();
        if (teacherPic != null) {
            stmt.bindString(9, teacherPic);
        }
    }

    @Override
    public final void attachEntity(BaseLessonInfo entity) {
        super.attachEntity(entity);
        // Runs after the base class attaches the entity and gives it this DAO's session, so the
        // entity's own delete, refresh, update and getDownloadInfos work.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the row segment, counted from offset.
        return cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public BaseLessonInfo readEntity(Cursor cursor, int offset) {
        // offset lets the row start partway into the cursor; each nullable column is checked with
        // isNull so that NULL comes back as null, not as 0 from getFloat or getInt.
        BaseLessonInfo entity = new BaseLessonInfo( //
                cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // video_title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cover
                cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // v_price
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // is_vip_free
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // teacherName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // is_best
                cursor.getInt(offset + 7), // auth
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // teacherPic
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, BaseLessonInfo entity, int offset) {
        // Refills an existing instance in place with the same column mapping; lessonType and
        // downloadInfos are left as they were.
        entity.setId(cursor.getLong(offset + 0));
        entity.setVideo_title(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCover(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setV_price(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setIs_vip_free(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTeacherName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIs_best(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAuth(cursor.getInt(offset + 7));
        entity.setTeacherPic(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(BaseLessonInfo entity, long rowId) {
        // Copies SQLite's row id into the entity after insert; because _id aliases the rowid the
        // two are the same number, e.g. an insert that gets row 42 sets id to 42.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(BaseLessonInfo entity) {
        // Returns the boxed id; an entity whose id was never set reports 0, not null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BaseLessonInfo entity) {

        // Any call throws, and with a primitive long id there is no unset state to detect.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");

    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
