/*
 * Maps VideoKeyDto to the VIDEO_KEY_DTO table for greenDAO, with the video key as a text primary
 * key and the whole QA list folded into one text column through QaListConverter. Writes go through
 * bindValues, which fills statement parameters 1 and 2 in column order. Reads go through readKey
 * and the readEntity methods, which take cursor columns at offset and offset plus one. The
 * Properties ordinals, the CREATE TABLE column order, the parameter numbers and the cursor offsets
 * must all stay aligned.
 */
package com.brarovia.video.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarovia.newyunketang.local.table.DaoSession;

import app.local.store.QaListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_KEY_DTO".
*/
public class VideoKeyDtoDao extends AbstractDao<VideoKeyDto, String> {

    public static final String TABLENAME = "VIDEO_KEY_DTO";

    /**
     * Properties of entity VideoKeyDto.
     */
    public static class Properties {
        public final static Property Video_key = new Property(0, String.class, "video_key", true, "VIDEO_KEY");
        /**
         * Declared as String because the column holds the converter's text form, while the entity
         * field is a List of QADto.
         */
        public final static Property QA = new Property(1, String.class, "QA", false, "QA");
    }

    /**
     * One converter per DAO instance, used in both directions: list to text when binding, text to
     * list when reading.
     */
    public final QaListConverter QAConverter = new QaListConverter();

    public VideoKeyDtoDao(DaoConfig config) {
        super(config);
    }
    
    public VideoKeyDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_KEY_DTO\" (" +
                "\"VIDEO_KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: video_key
                "\"QA\" TEXT);"); // 1: QA
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_KEY_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VideoKeyDto entity) {
        // Clearing first matters because null fields are skipped below. Without it, a reused
        // statement would keep the previous row's value in that slot instead of NULL. A null
        // video_key therefore leaves parameter 1 NULL, which the NOT NULL primary key rejects.
        stmt.clearBindings();
 
        String video_key = entity.getVideo_key();
        if (video_key != null) {
            stmt.bindString(1, video_key);
        }
 
        List<QADto> QA = entity.getQA();
        if (QA != null) {
            stmt.bindString(2, QAConverter.convertToDatabaseValue(QA));
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, done through greenDAO's statement wrapper; the
     * two must be changed together.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, VideoKeyDto entity) {
        stmt.clearBindings();
 
        String video_key = entity.getVideo_key();
        if (video_key != null) {
            stmt.bindString(1, video_key);
        }
 
        List<QADto> QA = entity.getQA();
        if (QA != null) {
            stmt.bindString(2, QAConverter.convertToDatabaseValue(QA));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public VideoKeyDto readEntity(Cursor cursor, int offset) {
        VideoKeyDto entity = new VideoKeyDto(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // video_key
            cursor.isNull(offset + 1) ? null : QAConverter.convertToEntityProperty(cursor.getString(offset + 1)) // QA
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoKeyDto entity, int offset) {
        entity.setVideo_key(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setQA(cursor.isNull(offset + 1) ? null : QAConverter.convertToEntityProperty(cursor.getString(offset + 1)));
     }
    
    @Override
    public final String updateKeyAfterInsert(VideoKeyDto entity, long rowId) {
        // The key is the entity's own string, so the SQLite row id is ignored and nothing is
        // written back to the entity.
        return entity.getVideo_key();
    }
    
    @Override
    public String getKey(VideoKeyDto entity) {
        if(entity != null) {
            return entity.getVideo_key();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoKeyDto entity) {
        // Expects a non-null entity, unlike getKey, which returns null for null input.
        return entity.getVideo_key() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
