/*
 * Maps ViewLessonDto to the VIEW_LESSON_DTO table for greenDAO, keyed by the lesson id in the _id
 * column. bindValues fills statement parameters 1 to 7 in column order, and readKey and readEntity
 * read cursor columns offset to offset plus 6 in that same order. The Properties ordinals, the
 * CREATE TABLE columns, the parameter numbers and the cursor offsets must therefore stay aligned.
 * Primitive fields map to NOT NULL columns and are always bound; the three string fields map to
 * nullable TEXT columns.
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
 * DAO for table "VIEW_LESSON_DTO".
*/
public class ViewLessonDtoDao extends AbstractDao<ViewLessonDto, Long> {

    public static final String TABLENAME = "VIEW_LESSON_DTO";

    /**
     * Properties of entity ViewLessonDto.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key, stored in _id as an INTEGER PRIMARY KEY, which in SQLite
         * makes the column the row id itself.
         */
        public final static Property LessonId = new Property(0, long.class, "LessonId", true, "_id");
        public final static Property LessonName = new Property(1, String.class, "lessonName", false, "LESSON_NAME");
        public final static Property StudyCount = new Property(2, int.class, "studyCount", false, "STUDY_COUNT");
        public final static Property TeacherName = new Property(3, String.class, "teacherName", false, "TEACHER_NAME");
        public final static Property LessonCover = new Property(4, String.class, "lessonCover", false, "LESSON_COVER");
        public final static Property Price = new Property(5, float.class, "price", false, "PRICE");
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
    }


    public ViewLessonDtoDao(DaoConfig config) {
        super(config);
    }
    
    public ViewLessonDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIEW_LESSON_DTO\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: LessonId
                "\"LESSON_NAME\" TEXT," + // 1: lessonName
                "\"STUDY_COUNT\" INTEGER NOT NULL ," + // 2: studyCount
                "\"TEACHER_NAME\" TEXT," + // 3: teacherName
                "\"LESSON_COVER\" TEXT," + // 4: lessonCover
                "\"PRICE\" REAL NOT NULL ," + // 5: price
                "\"TIME\" INTEGER NOT NULL );"); // 6: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIEW_LESSON_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ViewLessonDto entity) {
        // Clearing first leaves skipped null strings as NULL instead of holding a value from a
        // previous use of the statement. The key is bound unconditionally because a long field
        // cannot be absent, so every insert carries the caller's lesson id.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getLessonId());
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(2, lessonName);
        }
        stmt.bindLong(3, entity.getStudyCount());
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(4, teacherName);
        }
 
        String lessonCover = entity.getLessonCover();
        if (lessonCover != null) {
            stmt.bindString(5, lessonCover);
        }
        // The float widens to double exactly, and readEntity narrows it back with getFloat, so a
        // price such as 19.5 round-trips unchanged.
        stmt.bindDouble(6, entity.getPrice());
        stmt.bindLong(7, entity.getTime());
    }

    /**
     * Same binding as the SQLiteStatement overload, done through greenDAO's statement wrapper; the
     * two must be changed together.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ViewLessonDto entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getLessonId());
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(2, lessonName);
        }
        stmt.bindLong(3, entity.getStudyCount());
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(4, teacherName);
        }
 
        String lessonCover = entity.getLessonCover();
        if (lessonCover != null) {
            stmt.bindString(5, lessonCover);
        }
        stmt.bindDouble(6, entity.getPrice());
        stmt.bindLong(7, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Read without a null check because the column is NOT NULL, so a key is always present.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public ViewLessonDto readEntity(Cursor cursor, int offset) {
        ViewLessonDto entity = new ViewLessonDto(
            cursor.getLong(offset + 0), // LessonId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lessonName
            cursor.getInt(offset + 2), // studyCount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // teacherName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lessonCover
            cursor.getFloat(offset + 5), // price
            cursor.getLong(offset + 6) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ViewLessonDto entity, int offset) {
        // Fills an existing entity in place, in the same column order as the constructor-based
        // readEntity above.
        entity.setLessonId(cursor.getLong(offset + 0));
        entity.setLessonName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStudyCount(cursor.getInt(offset + 2));
        entity.setTeacherName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLessonCover(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrice(cursor.getFloat(offset + 5));
        entity.setTime(cursor.getLong(offset + 6));
     }
    
    @Override
    public final Long updateKeyAfterInsert(ViewLessonDto entity, long rowId) {
        // Writes the row id back into the entity. Because _id is the row id, this is the same
        // value that was bound as parameter 1.
        entity.setLessonId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ViewLessonDto entity) {
        if(entity != null) {
            // Boxes the primitive id; only a null entity yields null.
            return entity.getLessonId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ViewLessonDto entity) {
        // A primitive long id is always set, so there is no unset state to test; any call throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
