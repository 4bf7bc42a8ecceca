/*
 * Maps WaterDto objects to rows of the WATER_DTO SQLite table through greenDAO, keyed by the
 * watermark URL text. The Properties ordinals, the column order in createTable, the 1-based bind
 * positions in bindValues and the cursor offsets in readEntity all follow the same order. A column
 * that is added or moved must therefore change in all four places at once. Writes go from entity
 * to statement through bindValues, and reads go from cursor to entity through readKey and
 * readEntity, each adding the caller's offset to the column index.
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

public class WaterDtoDao extends AbstractDao<WaterDto, String> {

    /**
     * Matches the quoted name in createTable and dropTable, which write it out instead of using
     * this constant.
     */
    public static final String TABLENAME = "WATER_DTO";

    /**
     * Column metadata used in queries; the first argument is the column ordinal, and only
     * WatermarkUrl has the primary-key flag set to true.
     */
    public static class Properties {
        public final static Property WatermarkUrl = new Property(0, String.class, "watermarkUrl", true, "WATERMARK_URL");
        public final static Property Is_fix_watermark = new Property(1, Integer.class, "is_fix_watermark", false, "IS_FIX_WATERMARK");
        public final static Property Opacity = new Property(2, Integer.class, "opacity", false, "OPACITY");
        public final static Property Interval = new Property(3, Integer.class, "interval", false, "INTERVAL");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
        /**
         * A primitive boolean, so it is never null; it is stored in an INTEGER NOT NULL column as
         * 1 or 0.
         */
        public final static Property IsUpdate = new Property(5, boolean.class, "isUpdate", false, "IS_UPDATE");
    }

    public  WaterDtoDao( DaoConfig config) {
        super(config);
    }
    
    public  WaterDtoDao( DaoConfig config,  DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable( Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of making SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WATER_DTO\" (" + //
                "\"WATERMARK_URL\" TEXT PRIMARY KEY NOT NULL ," + // 0: watermarkUrl
                "\"IS_FIX_WATERMARK\" INTEGER," + // 1: is_fix_watermark
                "\"OPACITY\" INTEGER," + // 2: opacity
                "\"INTERVAL\" INTEGER," + // 3: interval
                "\"TIME\" TEXT," + // 4: time
                "\"IS_UPDATE\" INTEGER NOT NULL );"); // 5: isUpdate
    }

    /** Drops the underlying database table. */
    public static void dropTable( Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WATER_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues( SQLiteStatement stmt, WaterDto entity) {
        // Bindings are cleared so that a null field, which is skipped below, goes in as SQL NULL
        // rather than keeping a value bound for the previous entity.
        stmt.clearBindings();

        String watermarkUrl = entity.getWatermarkUrl();
        if (watermarkUrl != null) {
            // Bind positions are 1-based, one more than the Properties ordinal: position 1 is
            // column 0, WATERMARK_URL.
            stmt.bindString(1, watermarkUrl);
        }
 
        Integer is_fix_watermark = entity.getIs_fix_watermark();
        if (is_fix_watermark != null) {
            stmt.bindLong(2, is_fix_watermark);
        }
 
        Integer opacity = entity.getOpacity();
        if (opacity != null) {
            stmt.bindLong(3, opacity);
        }
 
        Integer interval = entity.getInterval();
        if (interval != null) {
            stmt.bindLong(4, interval);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
        // Always bound, as 1 for true and 0 for false, because the column is NOT NULL.
        stmt.bindLong(6, entity.getIsUpdate() ? 1L: 0L);
    }

    @Override
    public final void bindValues( DatabaseStatement stmt, WaterDto entity) {
        // Same binding as the SQLiteStatement overload but through greenDAO's DatabaseStatement
        // interface, so both overloads must stay in step.
        stmt.clearBindings();
 
        String watermarkUrl = entity.getWatermarkUrl();
        if (watermarkUrl != null) {
            stmt.bindString(1, watermarkUrl);
        }
 
        Integer is_fix_watermark = entity.getIs_fix_watermark();
        if (is_fix_watermark != null) {
            stmt.bindLong(2, is_fix_watermark);
        }
 
        Integer opacity = entity.getOpacity();
        if (opacity != null) {
            stmt.bindLong(3, opacity);
        }
 
        Integer interval = entity.getInterval();
        if (interval != null) {
            stmt.bindLong(4, interval);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
        stmt.bindLong(6, entity.getIsUpdate() ? 1L: 0L);
    }

    @Override
    public String readKey( Cursor cursor, int offset) {
        // The key is column 0 of this entity's columns; offset is where those columns begin in the
        // cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public WaterDto readEntity( Cursor cursor, int offset) {
        // Builds a new entity through its all-fields constructor, with arguments in column order.
        // The isNull checks turn SQL NULL into a null Integer or String rather than 0, and
        // isUpdate is read as a short and counts as true for any nonzero value.
        WaterDto entity = new WaterDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // watermarkUrl
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // is_fix_watermark
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // opacity
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // interval
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // time
            cursor.getShort(offset + 5) != 0 // isUpdate
        );
        return entity;
    }
     
    @Override
    public void readEntity( Cursor cursor, WaterDto entity, int offset) {
        // Refills an existing entity in place, with the same null handling and the same nonzero
        // test for isUpdate as the constructor form.
        entity.setWatermarkUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIs_fix_watermark(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setOpacity(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setInterval(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsUpdate(cursor.getShort(offset + 5) != 0);
     }
    
    @Override
    public final String updateKeyAfterInsert(WaterDto entity, long rowId) {
        // The key is the URL string the caller set before inserting, so the SQLite row id is not
        // used as the key.
        return entity.getWatermarkUrl();
    }
    
    @Override
    public String getKey(WaterDto entity) {
        // A null entity gives a null key here instead of an exception.
        if(entity != null) {
            return entity.getWatermarkUrl();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WaterDto entity) {
        // An entity whose URL is null counts as having no key.
        return entity.getWatermarkUrl() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returns true; WaterDto has setters, which the in-place readEntity above uses to refresh
        // an object that is already loaded.
        return true;
    }
    
}
