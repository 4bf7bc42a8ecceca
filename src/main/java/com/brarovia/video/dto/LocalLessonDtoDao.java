/*
 * Maps LocalLessonDto to the LOCAL_LESSON_DTO SQLite table for greenDAO. Properties fixes each
 * field's ordinal and column name, and createTable creates the columns in that same order.
 * bindValues writes an entity into statement slots 1 to 14, and both readEntity forms read cursor
 * columns offset+0 to offset+13, so all four must stay aligned. After an insert the new rowId is
 * copied into the entity's id, and attachEntity gives the entity its session so its lazy video
 * list and update shortcuts work.
 */
package com.brarovia.video.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarovia.newyunketang.local.table.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_LESSON_DTO".
*/
public class LocalLessonDtoDao extends AbstractDao<LocalLessonDto, Long> {

    /**
     * createTable and dropTable spell the table name as their own quoted literal rather than using
     * this constant, so a rename must change all three.
     */
    public static final String TABLENAME = "LOCAL_LESSON_DTO";

    /**
     * Properties of entity LocalLessonDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset and is one less than the bind slot: ordinal 0 is
         * bind slot 1 and cursor offset+0. Only Id is marked as the primary key, and it maps to
         * the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LessonId = new Property(1, int.class, "lessonId", false, "LESSON_ID");
        public final static Property LessonName = new Property(2, String.class, "lessonName", false, "LESSON_NAME");
        public final static Property LessonCover = new Property(3, String.class, "lessonCover", false, "LESSON_COVER");
        public final static Property Random = new Property(4, int.class, "random", false, "RANDOM");
        public final static Property AuthCode = new Property(5, String.class, "authCode", false, "AUTH_CODE");
        public final static Property DeadLine = new Property(6, long.class, "deadLine", false, "DEAD_LINE");
        public final static Property PlayLimit = new Property(7, int.class, "playLimit", false, "PLAY_LIMIT");
        public final static Property LocalPlayCount = new Property(8, int.class, "localPlayCount", false, "LOCAL_PLAY_COUNT");
        public final static Property CurrentPlay = new Property(9, int.class, "currentPlay", false, "CURRENT_PLAY");
        public final static Property LastPlayVideoPath = new Property(10, String.class, "lastPlayVideoPath", false, "LAST_PLAY_VIDEO_PATH");
        public final static Property Auth = new Property(11, Integer.class, "auth", false, "AUTH");
        public final static Property TeacherName = new Property(12, String.class, "teacherName", false, "TEACHER_NAME");
        public final static Property OnLearn = new Property(13, Integer.class, "onLearn", false, "ON_LEARN");
    }

    /**
     * Null when the single-argument constructor is used; attachEntity then passes null and the
     * entities stay detached.
     */
    public DaoSession daoSession;


    public LocalLessonDtoDao(DaoConfig config) {
        super(config);
    }
    
    public LocalLessonDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS and does
        // nothing on an existing table; when it is false it fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns, while boxed and String fields allow NULL. Because
        // _id is INTEGER PRIMARY KEY, SQLite assigns a rowId when the id is null at insert.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_LESSON_DTO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LESSON_ID\" INTEGER NOT NULL ," + // 1: lessonId
                "\"LESSON_NAME\" TEXT," + // 2: lessonName
                "\"LESSON_COVER\" TEXT," + // 3: lessonCover
                "\"RANDOM\" INTEGER NOT NULL ," + // 4: random
                "\"AUTH_CODE\" TEXT," + // 5: authCode
                "\"DEAD_LINE\" INTEGER NOT NULL ," + // 6: deadLine
                "\"PLAY_LIMIT\" INTEGER NOT NULL ," + // 7: playLimit
                "\"LOCAL_PLAY_COUNT\" INTEGER NOT NULL ," + // 8: localPlayCount
                "\"CURRENT_PLAY\" INTEGER NOT NULL ," + // 9: currentPlay
                "\"LAST_PLAY_VIDEO_PATH\" TEXT," + // 10: lastPlayVideoPath
                "\"AUTH\" INTEGER," + // 11: auth
                "\"TEACHER_NAME\" TEXT," + // 12: teacherName
                "\"ON_LEARN\" INTEGER);"); // 13: onLearn
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error instead of being skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_LESSON_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LocalLessonDto entity) {
        // Clearing first makes a nullable column that is skipped below bind as NULL instead of
        // keeping the previous entity's value when the statement is reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, so SQLite chooses the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are always bound; for example, lessonId 0 is stored as 0 and never as
        // NULL.
        stmt.bindLong(2, entity.getLessonId());
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(3, lessonName);
        }
 
        String lessonCover = entity.getLessonCover();
        if (lessonCover != null) {
            stmt.bindString(4, lessonCover);
        }
        stmt.bindLong(5, entity.getRandom());
 
        String authCode = entity.getAuthCode();
        if (authCode != null) {
            stmt.bindString(6, authCode);
        }
        stmt.bindLong(7, entity.getDeadLine());
        stmt.bindLong(8, entity.getPlayLimit());
        stmt.bindLong(9, entity.getLocalPlayCount());
        stmt.bindLong(10, entity.getCurrentPlay());
 
        String lastPlayVideoPath = entity.getLastPlayVideoPath();
        if (lastPlayVideoPath != null) {
            stmt.bindString(11, lastPlayVideoPath);
        }
 
        Integer auth = entity.getAuth();
        if (auth != null) {
            stmt.bindLong(12, auth);
        }
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(13, teacherName);
        }
 
        Integer onLearn = entity.getOnLearn();
        if (onLearn != null) {
            stmt.bindLong(14, onLearn);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LocalLessonDto entity) {
        // Same bindings as the DatabaseStatement overload, but for the Android SQLiteStatement
        // type; when columns change, keep both overloads in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLessonId());
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(3, lessonName);
        }
 
        String lessonCover = entity.getLessonCover();
        if (lessonCover != null) {
            stmt.bindString(4, lessonCover);
        }
        stmt.bindLong(5, entity.getRandom());
 
        String authCode = entity.getAuthCode();
        if (authCode != null) {
            stmt.bindString(6, authCode);
        }
        stmt.bindLong(7, entity.getDeadLine());
        stmt.bindLong(8, entity.getPlayLimit());
        stmt.bindLong(9, entity.getLocalPlayCount());
        stmt.bindLong(10, entity.getCurrentPlay());
 
        String lastPlayVideoPath = entity.getLastPlayVideoPath();
        if (lastPlayVideoPath != null) {
            stmt.bindString(11, lastPlayVideoPath);
        }
 
        Integer auth = entity.getAuth();
        if (auth != null) {
            stmt.bindLong(12, auth);
        }
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(13, teacherName);
        }
 
        Integer onLearn = entity.getOnLearn();
        if (onLearn != null) {
            stmt.bindLong(14, onLearn);
        }
    }

    @Override
    public final void attachEntity(LocalLessonDto entity) {
        // Calls the base class first, then hands the entity this DAO's session so it can load its
        // videos and use its update shortcuts.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 holds the key; the offset lets this entity's columns start anywhere in a
        // wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LocalLessonDto readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so they come back as null. Primitive columns
        // are read directly, which is sound because their columns are NOT NULL.
        LocalLessonDto entity = new LocalLessonDto(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // lessonId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lessonName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lessonCover
            cursor.getInt(offset + 4), // random
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // authCode
            cursor.getLong(offset + 6), // deadLine
            cursor.getInt(offset + 7), // playLimit
            cursor.getInt(offset + 8), // localPlayCount
            cursor.getInt(offset + 9), // currentPlay
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // lastPlayVideoPath
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // auth
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // teacherName
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // onLearn
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalLessonDto entity, int offset) {
        // Refills an existing entity in place. The cached video list is not cleared, so a
        // refreshed lesson may still hold its old children until resetLocalVideoInfos is called.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLessonId(cursor.getInt(offset + 1));
        entity.setLessonName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLessonCover(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRandom(cursor.getInt(offset + 4));
        entity.setAuthCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeadLine(cursor.getLong(offset + 6));
        entity.setPlayLimit(cursor.getInt(offset + 7));
        entity.setLocalPlayCount(cursor.getInt(offset + 8));
        entity.setCurrentPlay(cursor.getInt(offset + 9));
        entity.setLastPlayVideoPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAuth(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setTeacherName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOnLearn(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
     }
    
    @Override
    public final Long updateKeyAfterInsert(LocalLessonDto entity, long rowId) {
        // Copies SQLite's rowId into the entity so a later update or delete finds the row; for
        // example, inserting with id null and getting rowId 7 sets id to 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LocalLessonDto entity) {
        // A null entity yields null here, while hasKey below has no such guard and would throw on
        // null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalLessonDto entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // True lets greenDAO run update on these entities; update binds the key from getKey, so
        // the id must be set.
        return true;
    }
    
}
