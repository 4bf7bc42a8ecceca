/*
 * greenDAO mapper between Config objects and rows of the CONFIG table, which has the eleven
 * columns listed in Properties and no key column. Writing goes through bindValues, which fills a
 * prepared statement by 1-based position. Reading goes through readEntity, which pulls the same
 * columns from a cursor starting at a given offset. The key type is Void, so every key hook
 * answers null or false instead of reading or reporting a key.
 */
package com.brarovia.video;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarovia.newyunketang.local.table.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CONFIG".
*/
public class ConfigDao extends AbstractDao<Config, Void> {

    public static final String TABLENAME = "CONFIG";

    /**
     * Properties of entity Config.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the property ordinal, which readEntity uses as offset + ordinal
         * and which is one less than the bind position in bindValues. The last argument is the SQL
         * column name.
         */
        public final static Property StructVersion = new Property(0, int.class, "structVersion", false, "STRUCT_VERSION");
        public final static Property PwdCreaterVersion = new Property(1, int.class, "PwdCreaterVersion", false, "PWD_CREATER_VERSION");
        public final static Property FileSign = new Property(2, String.class, "FileSign", false, "FILE_SIGN");
        public final static Property RandomSeed_Enc = new Property(3, int.class, "RandomSeed_Enc", false, "RANDOM_SEED__ENC");
        public final static Property UserHashKey = new Property(4, String.class, "UserHashKey", false, "USER_HASH_KEY");
        public final static Property VideoKey = new Property(5, String.class, "videoKey", false, "VIDEO_KEY");
        public final static Property IEncryptType = new Property(6, int.class, "iEncryptType", false, "I_ENCRYPT_TYPE");
        public final static Property IFileType = new Property(7, int.class, "iFileType", false, "I_FILE_TYPE");
        public final static Property Width = new Property(8, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(9, int.class, "height", false, "HEIGHT");
        public final static Property VideoSize = new Property(10, long.class, "videoSize", false, "VIDEO_SIZE");
    }


    public ConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(DatabaseStatement stmt, Config entity) {
        // Cleared first because null strings are simply not bound. Without this, a FileSign,
        // UserHashKey or videoKey left from the previously bound entity would stay in its slot;
        // with it, a null field goes in as SQL NULL.
        stmt.clearBindings();
        // Bind positions are 1-based and follow Properties order, so position n holds the property
        // with ordinal n-1; int values widen to long without loss.
        stmt.bindLong(1, entity.getStructVersion());
        stmt.bindLong(2, entity.getPwdCreaterVersion());
 
        String FileSign = entity.getFileSign();
        if (FileSign != null) {
            stmt.bindString(3, FileSign);
        }
        stmt.bindLong(4, entity.getRandomSeed_Enc());
 
        String UserHashKey = entity.getUserHashKey();
        if (UserHashKey != null) {
            stmt.bindString(5, UserHashKey);
        }
 
        String videoKey = entity.getVideoKey();
        if (videoKey != null) {
            stmt.bindString(6, videoKey);
        }
        stmt.bindLong(7, entity.getIEncryptType());
        stmt.bindLong(8, entity.getIFileType());
        stmt.bindLong(9, entity.getWidth());
        stmt.bindLong(10, entity.getHeight());
        stmt.bindLong(11, entity.getVideoSize());
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Config entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStructVersion());
        stmt.bindLong(2, entity.getPwdCreaterVersion());
 
        String FileSign = entity.getFileSign();
        if (FileSign != null) {
            stmt.bindString(3, FileSign);
        }
        stmt.bindLong(4, entity.getRandomSeed_Enc());
 
        String UserHashKey = entity.getUserHashKey();
        if (UserHashKey != null) {
            stmt.bindString(5, UserHashKey);
        }
 
        String videoKey = entity.getVideoKey();
        if (videoKey != null) {
            stmt.bindString(6, videoKey);
        }
        stmt.bindLong(7, entity.getIEncryptType());
        stmt.bindLong(8, entity.getIFileType());
        stmt.bindLong(9, entity.getWidth());
        stmt.bindLong(10, entity.getHeight());
        stmt.bindLong(11, entity.getVideoSize());
    }
    
    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read and the key is always null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Config readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset so the entity's columns can follow other columns in
        // a cursor. String columns go through isNull so that SQL NULL becomes Java null, while
        // numeric columns are read without a null check.
        Config entity = new Config( //
            cursor.getInt(offset + 0), // structVersion
            cursor.getInt(offset + 1), // PwdCreaterVersion
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // FileSign
            cursor.getInt(offset + 3), // RandomSeed_Enc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // UserHashKey
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // videoKey
            cursor.getInt(offset + 6), // iEncryptType
            cursor.getInt(offset + 7), // iFileType
            cursor.getInt(offset + 8), // width
            cursor.getInt(offset + 9), // height
            cursor.getLong(offset + 10) // videoSize
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Config entity, int offset) {
        // Refreshes an existing Config in place using the same offsets as the constructor form;
        // for example, with offset 3 the height comes from cursor column 12.
        entity.setStructVersion(cursor.getInt(offset + 0));
        entity.setPwdCreaterVersion(cursor.getInt(offset + 1));
        entity.setFileSign(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRandomSeed_Enc(cursor.getInt(offset + 3));
        entity.setUserHashKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVideoKey(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIEncryptType(cursor.getInt(offset + 6));
        entity.setIFileType(cursor.getInt(offset + 7));
        entity.setWidth(cursor.getInt(offset + 8));
        entity.setHeight(cursor.getInt(offset + 9));
        entity.setVideoSize(cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    public Void updateKeyAfterInsert(Config entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Config entity) {
      // With no key property, no key is reported for any entity, and the row id passed to
      // updateKeyAfterInsert is dropped.
      return null;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(Config entity) {
        return false; // can not determine if object has key
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Marks Config as an entity greenDAO may update, rather than a read-only one.
        return true;
    }
    
}
