/*
 * Maps LocalVideoDto rows to and from the LOCAL_VIDEO_DTO table with greenDAO, keyed by the PATH
 * string rather than by a SQLite row id. The Properties ordinals, the column order in createTable,
 * the 1-based bind positions and the cursor offsets in readEntity all describe one layout, so a
 * column change must be made in all four places in the same order. The lesson-scoped query serves
 * a lesson's video list by matching FILE_SIGN.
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
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "LOCAL_VIDEO_DTO".
 */
public class LocalVideoDtoDao extends AbstractDao<LocalVideoDto, String> {

    public static final String TABLENAME = "LOCAL_VIDEO_DTO";

    /**
     * Properties of entity LocalVideoDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks PATH as the primary key, which is why getKey, hasKey and
         * updateKeyAfterInsert all work from the path.
         */
        public final static Property Path = new Property(0, String.class, "path", true, "PATH");
        public final static Property VideoName = new Property(1, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property FileSign = new Property(2, long.class, "fileSign", false, "FILE_SIGN");
        public final static Property LastSeek = new Property(3, long.class, "lastSeek", false, "LAST_SEEK");
        public final static Property IsDownload = new Property(4, boolean.class, "isDownload", false, "IS_DOWNLOAD");
    }

    public LocalVideoDtoDao(DaoConfig config) {
        super(config);
    }

    public LocalVideoDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the clause separate from the quoted table name that follows it.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns because they always hold a value (0 or false by
        // default); only the two strings may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_VIDEO_DTO\" (" + //
                "\"PATH\" TEXT PRIMARY KEY NOT NULL ," + // 0: path
                "\"VIDEO_NAME\" TEXT ," + // 1: videoName
                "\"FILE_SIGN\" INTEGER NOT NULL ," + // 2: fileSign
                "\"LAST_SEEK\" INTEGER NOT NULL ," + // 3: lastSeek
                "\"IS_DOWNLOAD\" INTEGER NOT NULL);"); // 4: isDownload
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_VIDEO_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalVideoDto entity) {
        // Statements are reused, and bindings persist until cleared, so clearing first makes a
        // null path or videoName bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(1, path);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(2, videoName);
        }
        stmt.bindLong(3, entity.getFileSign());
        stmt.bindLong(4, entity.getLastSeek());
        // The boolean is stored as 1 or 0, and readEntity turns it back into a boolean with a != 0
        // test.
        stmt.bindLong(5, entity.getIsDownload() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalVideoDto entity) {
        // This overload must bind exactly what the DatabaseStatement version binds, because
        // greenDAO may use either statement type.
        stmt.clearBindings();
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(1, path);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(2, videoName);
        }
        stmt.bindLong(3, entity.getFileSign());
        stmt.bindLong(4, entity.getLastSeek());
        stmt.bindLong(5, entity.getIsDownload() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // PATH is the first column, so the key is read at the row's offset with no shift.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public LocalVideoDto readEntity(Cursor cursor, int offset) {
        LocalVideoDto entity = new LocalVideoDto();
        // Delegates to the filling overload, so a new entity and a refreshed one are read the same
        // way.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalVideoDto entity, int offset) {
        entity.setPath(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVideoName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileSign(cursor.getLong(offset + 2));
        entity.setLastSeek(cursor.getLong(offset + 3));
        // Any nonzero stored value reads as true.
        entity.setIsDownload(cursor.getShort(offset + 4) != 0);
     }

    @Override
    protected final String updateKeyAfterInsert(LocalVideoDto entity, long rowId) {
        // The row id is ignored because the key is the path the entity already carries.
        return entity.getPath();
    }

    @Override
    public String getKey(LocalVideoDto entity) {
        if(entity != null) {
            return entity.getPath();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalVideoDto entity) {
        // An entity with a null path has no key, unlike getKey, this does not guard against a null
        // entity.
        return entity.getPath() != null;
    }

    /** The videos of a local lesson: those whose FileSign is the lesson's row id, by name. */
    public List<LocalVideoDto> _queryLocalLessonDto_LocalVideoInfos(Long fileSign) {
        // A new builder is made on each call. For example, fileSign 5 returns every row with
        // FILE_SIGN 5, with "a" before "b" by VIDEO_NAME.
        QueryBuilder<LocalVideoDto> queryBuilder = queryBuilder();
        queryBuilder.where(Properties.FileSign.eq(fileSign));
        queryBuilder.orderAsc(Properties.VideoName);
        return queryBuilder.list();
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks the entity as mutable, so greenDAO may load values into an existing instance
        // through the three-argument readEntity.
        return true;
    }

}
