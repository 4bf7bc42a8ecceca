/*
 * Maps SearchHistoryInfo objects to a two-column SQLite table whose primary key is the keyword
 * text itself, so each distinct keyword can have at most one row. A second row with the same
 * keyword violates that key. greenDAO's base class drives the calls: bindValues fills insert and
 * update statements, readKey and readEntity turn cursor rows back into objects, and the key
 * methods tell it which value identifies a row.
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
 * DAO for table "SEARCH_HISTORY_INFO".
*/
public class SearchHistoryInfoDao extends AbstractDao<SearchHistoryInfo, String> {

    public static final String TABLENAME = "SEARCH_HISTORY_INFO";

    /**
     * Properties of entity SearchHistoryInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 are the column offsets read from the cursor, and statement parameter
         * indexes are these plus one.
         */
        public final static Property SearchKeyWord = new Property(0, String.class, "searchKeyWord", true, "SEARCH_KEY_WORD");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
    }


    public SearchHistoryInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SearchHistoryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table. With false, it fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_INFO\" (" + //
                "\"SEARCH_KEY_WORD\" TEXT PRIMARY KEY NOT NULL ," + // 0: searchKeyWord
                "\"TIME\" INTEGER NOT NULL );"); // 1: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SearchHistoryInfo entity) {
        // Clearing first matters because statements are reused: without it, a null keyword would
        // keep the previous entity's bound value. Left unbound, parameter 1 is NULL, which the NOT
        // NULL key column rejects.
        stmt.clearBindings();
 
        String searchKeyWord = entity.getSearchKeyWord();
        if (searchKeyWord != null) {
            stmt.bindString(1, searchKeyWord);
        }
        stmt.bindLong(2, entity.getTime());
    }

    /**
     * Does the same binding as the Database overload above but for the raw Android statement type,
     * so the two must stay in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SearchHistoryInfo entity) {
        stmt.clearBindings();
 
        String searchKeyWord = entity.getSearchKeyWord();
        if (searchKeyWord != null) {
            stmt.bindString(1, searchKeyWord);
        }
        stmt.bindLong(2, entity.getTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key sits at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public SearchHistoryInfo readEntity(Cursor cursor, int offset) {
        // Time is read with getLong and no null check, because the column is declared NOT NULL.
        SearchHistoryInfo entity = new SearchHistoryInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // searchKeyWord
            cursor.getLong(offset + 1) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchHistoryInfo entity, int offset) {
        entity.setSearchKeyWord(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
     }
    
    /**
     * The row id SQLite assigns is ignored, because the key is the keyword and the entity already
     * holds it.
     */
    @Override
    public final String updateKeyAfterInsert(SearchHistoryInfo entity, long rowId) {
        return entity.getSearchKeyWord();
    }
    
    @Override
    public String getKey(SearchHistoryInfo entity) {
        if(entity != null) {
            return entity.getSearchKeyWord();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistoryInfo entity) {
        return entity.getSearchKeyWord() != null;
    }

    /**
     * Returns true because the setters let readEntity refresh an existing instance in place.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
