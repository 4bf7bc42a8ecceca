/*
 * Maps OnlineVideoPlayStateDto rows to and from ONLINE_VIDEO_PLAY_STATE_DTO with greenDAO. Its
 * primary key is PATH, the sixth column (index 5), not the first. That is why readKey reads at
 * offset 5 and the key methods all use getPath. Column i of the Properties list binds at statement
 * position i + 1 and is read from the cursor at offset + i, so createTable, both bindValues
 * overloads and readEntity must keep the same order.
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
 * DAO for table "ONLINE_VIDEO_PLAY_STATE_DTO".
 */
public class OnlineVideoPlayStateDtoDao extends AbstractDao<OnlineVideoPlayStateDto, String> {

    public static final String TABLENAME = "ONLINE_VIDEO_PLAY_STATE_DTO";

    /**
     * Properties of entity OnlineVideoPlayStateDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Despite its name, KEY is an ordinary nullable column (false flag), not the entity key.
         */
        public final static Property Key = new Property(0, String.class, "key", false, "KEY");
        public final static Property LastSeek = new Property(1, long.class, "lastSeek", false, "LAST_SEEK");
        public final static Property LessonId = new Property(2, int.class, "lessonId", false, "LESSON_ID");
        public final static Property LessonName = new Property(3, String.class, "lessonName", false, "LESSON_NAME");
        public final static Property VideoName = new Property(4, String.class, "videoName", false, "VIDEO_NAME");
        /**
         * The true flag makes PATH the primary key, even though it comes after five other columns.
         */
        public final static Property Path = new Property(5, String.class, "path", true, "PATH");
        public final static Property DownloadPath = new Property(6, String.class, "downloadPath", false, "DOWNLOAD_PATH");
        public final static Property Time = new Property(7, long.class, "time", false, "TIME");
    }

    public OnlineVideoPlayStateDtoDao(DaoConfig config) {
        super(config);
    }

    public OnlineVideoPlayStateDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the indexes that the binding and reading methods use.
        db.execSQL("CREATE TABLE " + constraint + "\"ONLINE_VIDEO_PLAY_STATE_DTO\" (" + //
                "\"KEY\" TEXT ," + // 0: key
                "\"LAST_SEEK\" INTEGER NOT NULL ," + // 1: lastSeek
                "\"LESSON_ID\" INTEGER NOT NULL ," + // 2: lessonId
                "\"LESSON_NAME\" TEXT ," + // 3: lessonName
                "\"VIDEO_NAME\" TEXT ," + // 4: videoName
                "\"PATH\" TEXT PRIMARY KEY NOT NULL ," + // 5: path
                "\"DOWNLOAD_PATH\" TEXT ," + // 6: downloadPath
                "\"TIME\" INTEGER NOT NULL);"); // 7: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ONLINE_VIDEO_PLAY_STATE_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OnlineVideoPlayStateDto entity) {
        // Clearing first makes a null string bind as NULL instead of a value left over from the
        // previous entity on the reused statement.
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
        // Primitive values are always bound, with 0 when unset, which keeps their NOT NULL columns
        // satisfied.
        stmt.bindLong(2, entity.getLastSeek());
        stmt.bindLong(3, entity.getLessonId());
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(4, lessonName);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(5, videoName);
        }
 
        String path = entity.getPath();
        if (path != null) {
            // Position 6 is ordinal 5 + 1: the primary key is bound like any other column.
            stmt.bindString(6, path);
        }
 
        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(7, downloadPath);
        }
        stmt.bindLong(8, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OnlineVideoPlayStateDto entity) {
        // Must bind exactly what the DatabaseStatement overload binds, because greenDAO may use
        // either statement type.
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
        stmt.bindLong(2, entity.getLastSeek());
        stmt.bindLong(3, entity.getLessonId());
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(4, lessonName);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(5, videoName);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }
 
        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(7, downloadPath);
        }
        stmt.bindLong(8, entity.getTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reading offset + 0 would return the KEY column rather than the primary key. With offset
        // 0, the key comes from column 5.
        return cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
    }

    @Override
    public OnlineVideoPlayStateDto readEntity(Cursor cursor, int offset) {
        OnlineVideoPlayStateDto entity = new OnlineVideoPlayStateDto();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OnlineVideoPlayStateDto entity, int offset) {
        // Nullable text columns are checked with isNull, while the three NOT NULL numeric columns
        // are read directly.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLastSeek(cursor.getLong(offset + 1));
        entity.setLessonId(cursor.getInt(offset + 2));
        entity.setLessonName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideoName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDownloadPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.getLong(offset + 7));
     }

    @Override
    protected final String updateKeyAfterInsert(OnlineVideoPlayStateDto entity, long rowId) {
        // The row id is ignored because the key is the path the entity already holds.
        return entity.getPath();
    }

    @Override
    public String getKey(OnlineVideoPlayStateDto entity) {
        if(entity != null) {
            // Unlike hasKey, this is null-safe: a null entity gives a null key.
            return entity.getPath();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OnlineVideoPlayStateDto entity) {
        // Only a non-null path counts as a key.
        return entity.getPath() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks the entity as mutable, so greenDAO may load values into an existing instance.
        return true;
    }

}
