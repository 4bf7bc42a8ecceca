/*
 * greenDAO mapper for the DOWNLOAD_DTO table, which holds DownloadDto entries keyed by the text
 * column PATH. createTable and dropTable issue the DDL. bindValues writes an entity into a
 * prepared statement by 1-based position, and readEntity reads it back from a cursor at a given
 * offset, both in Properties order. Every key method uses path, so an insert keeps the caller's
 * path as key rather than SQLite's row id. _queryBaseLessonInfo_DownloadInfos lists the entries of
 * one lesson id through a query built once and reused.
 */
package com.brarovia.video.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarovia.newyunketang.local.table.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "DOWNLOAD_DTO".
*/
public class DownloadDtoDao extends AbstractDao<DownloadDto, String> {

    public static final String TABLENAME = "DOWNLOAD_DTO";

    /**
     * Properties of entity DownloadDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only Path passes true as the primary-key flag. Ordinals are cursor offsets and are one
         * less than bind positions.
         */
        public final static Property Path = new Property(0, String.class, "path", true, "PATH");
        public final static Property DownloadPath = new Property(1, String.class, "downloadPath", false, "DOWNLOAD_PATH");
        public final static Property Compete = new Property(2, boolean.class, "compete", false, "COMPETE");
        public final static Property LessonName = new Property(3, String.class, "lessonName", false, "LESSON_NAME");
        public final static Property VideoName = new Property(4, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property LocalName = new Property(5, String.class, "localName", false, "LOCAL_NAME");
        public final static Property Size = new Property(6, long.class, "size", false, "SIZE");
        public final static Property LessonId = new Property(7, long.class, "lessonId", false, "LESSON_ID");
        public final static Property AuthCode = new Property(8, String.class, "AuthCode", false, "AUTH_CODE");
    }

    /**
     * Null until the first call to _queryBaseLessonInfo_DownloadInfos, which builds the query and
     * caches it here for later calls.
     */
    public Query<DownloadDto> baseLessonInfo_DownloadInfosQuery;

    public DownloadDtoDao(DaoConfig config) {
        super(config);
    }
    
    public DownloadDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order matches Properties ordinals 0 to 8. The primitive fields compete, size and
        // lessonId are NOT NULL, and compete is stored as INTEGER 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_DTO\" (" +
                "\"PATH\" TEXT PRIMARY KEY NOT NULL ," + // 0: path
                "\"DOWNLOAD_PATH\" TEXT," + // 1: downloadPath
                "\"COMPETE\" INTEGER NOT NULL ," + // 2: compete
                "\"LESSON_NAME\" TEXT," + // 3: lessonName
                "\"VIDEO_NAME\" TEXT," + // 4: videoName
                "\"LOCAL_NAME\" TEXT," + // 5: localName
                "\"SIZE\" INTEGER NOT NULL ," + // 6: size
                "\"LESSON_ID\" INTEGER NOT NULL ," + // 7: lessonId
                "\"AUTH_CODE\" TEXT);"); // 8: AuthCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "DOWNLOAD_DTO", which succeeds when
        // the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_DTO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, DownloadDto entity) {
        // Cleared first because null strings are skipped, which would otherwise leave a previous
        // entity's value bound at that position. A null path therefore binds NULL to the NOT NULL
        // key column, and SQLite rejects the write.
        stmt.clearBindings();
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(1, path);
        }
 
        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(2, downloadPath);
        }
        // The boolean becomes 1L or 0L, which readEntity turns back with getShort != 0.
        stmt.bindLong(3, entity.getCompete() ? 1L: 0L);
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(4, lessonName);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(5, videoName);
        }
 
        String localName = entity.getLocalName();
        if (localName != null) {
            stmt.bindString(6, localName);
        }
        stmt.bindLong(7, entity.getSize());
        stmt.bindLong(8, entity.getLessonId());
 
        String AuthCode = entity.getAuthCode();
        if (AuthCode != null) {
            stmt.bindString(9, AuthCode);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DownloadDto entity) {
        // Same bindings as the DatabaseStatement overload, for a raw SQLiteStatement; keep the two
        // in step.
        stmt.clearBindings();
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(1, path);
        }
 
        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(2, downloadPath);
        }
        stmt.bindLong(3, entity.getCompete() ? 1L: 0L);
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(4, lessonName);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(5, videoName);
        }
 
        String localName = entity.getLocalName();
        if (localName != null) {
            stmt.bindString(6, localName);
        }
        stmt.bindLong(7, entity.getSize());
        stmt.bindLong(8, entity.getLessonId());
 
        String AuthCode = entity.getAuthCode();
        if (AuthCode != null) {
            stmt.bindString(9, AuthCode);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset+0, the path; SQL NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DownloadDto readEntity(Cursor cursor, int offset) {
        // Each value is taken at offset plus its ordinal; for example, with offset 0 lessonId
        // comes from column 7. Any non-zero COMPETE value counts as true.
        DownloadDto entity = new DownloadDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // path
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // downloadPath
            cursor.getShort(offset + 2) != 0, // compete
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lessonName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // videoName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // localName
            cursor.getLong(offset + 6), // size
            cursor.getLong(offset + 7), // lessonId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // AuthCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DownloadDto entity, int offset) {
        // Overwrites every field of an existing entity, path included, from the same columns as
        // the constructor form.
        entity.setPath(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDownloadPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCompete(cursor.getShort(offset + 2) != 0);
        entity.setLessonName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideoName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLocalName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSize(cursor.getLong(offset + 6));
        entity.setLessonId(cursor.getLong(offset + 7));
        entity.setAuthCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    public final String updateKeyAfterInsert(DownloadDto entity, long rowId) {
        // rowId is ignored: the key is the path already set on the entity, not the SQLite row id.
        return entity.getPath();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DownloadDto entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getPath();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadDto entity) {
        // Unlike getKey this dereferences entity, so it must not be null. An entity counts as
        // keyed once its path is set.
        return entity.getPath() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "downloadInfos" to-many relationship of BaseLessonInfo. */
    public List<DownloadDto> _queryBaseLessonInfo_DownloadInfos(long lessonId) {
        // Synchronized so the null check and the build happen together, and two threads arriving
        // first cannot both build and assign the cached query.
        synchronized (this) {
            if (baseLessonInfo_DownloadInfosQuery == null) {
                QueryBuilder<DownloadDto> queryBuilder = queryBuilder();
                // eq(null) leaves a parameter slot, index 0, that setParameter fills on each call.
                queryBuilder.where(Properties.LessonId.eq(null));
                baseLessonInfo_DownloadInfosQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by the calling thread, so setting the parameter
        // here does not disturb other threads using the shared query.
        Query<DownloadDto> query = baseLessonInfo_DownloadInfosQuery.forCurrentThread();
        query.setParameter(0, lessonId);
        // Returns the rows whose LESSON_ID equals lessonId; for example, 42 yields the entries
        // saved with lessonId 42, or an empty list if there are none.
        return query.list();
    }

}
