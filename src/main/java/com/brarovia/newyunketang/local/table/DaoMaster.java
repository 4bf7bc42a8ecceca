/*
 * Wires together the greenDAO schema at version 27. The constructor registers thirteen DAO
 * classes, and every new DaoSession shares their configs. The static helpers create or drop all
 * tables in one pass: twelve through each DAO's own createTable and dropTable, and CONFIG as raw
 * SQL written here. The nested OpenHelper creates the tables on first open, and DevOpenHelper
 * handles an upgrade by dropping everything and recreating it. A new entity must be added to the
 * registration, createAllTables and dropAllTables alike.
 */
package com.brarovia.newyunketang.local.table;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brarovia.newyunketang.model.dto.BaseLessonInfoDao;
import com.brarovia.video.ConfigDao;
import com.brarovia.video.dto.DownloadDtoDao;
import com.brarovia.video.dto.LocalLessonDtoDao;
import com.brarovia.video.dto.LocalVideoDtoDao;
import com.brarovia.video.dto.OnlineVideoPlayStateDtoDao;
import com.brarovia.video.dto.VideoKeyDtoDao;
import com.brarovia.video.dto.ViewLessonDtoDao;
import com.brarovia.video.dto.WaterDtoDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers; opening a database stored at a lower version triggers onUpgrade,
     * for example from 26 to 27.
     */
    public static final int SCHEMA_VERSION = 27;

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registered class gets a config in daoConfigMap, and every session built by this master
     * receives that map.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(AboutSchoolInfoDao.class);
        registerDaoClass(VIPDetailInfoDao.class);
        registerDaoClass(com.brarovia.newyunketang.local.table.SearchHistoryInfoDao.class);
        registerDaoClass(BaseLessonInfoDao.class);

        registerDaoClass(LocalLessonDtoDao.class);
        registerDaoClass(LocalVideoDtoDao.class);
        registerDaoClass(ViewLessonDtoDao.class);
        registerDaoClass(OnlineVideoPlayStateDtoDao.class);
        registerDaoClass(WaterDtoDao.class);
        registerDaoClass(DownloadDtoDao.class);
        registerDaoClass(VideoKeyDtoDao.class);
        registerDaoClass(ConfigDao.class);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Uses DevOpenHelper, so opening a database stored at an older schema version wipes the
        // data in every table.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        UserInfoDao.createTable(db, ifNotExists);
        AboutSchoolInfoDao.createTable(db, ifNotExists);
        VIPDetailInfoDao.createTable(db, ifNotExists);
        SearchHistoryInfoDao.createTable(db, ifNotExists);
        BaseLessonInfoDao.createTable(db, ifNotExists);
        LocalLessonDtoDao.createTable(db, ifNotExists);
        LocalVideoDtoDao.createTable(db, ifNotExists);
        ViewLessonDtoDao.createTable(db, ifNotExists);
        OnlineVideoPlayStateDtoDao.createTable(db, ifNotExists);
        WaterDtoDao.createTable(db, ifNotExists);
        DownloadDtoDao.createTable(db, ifNotExists);
        VideoKeyDtoDao.createTable(db, ifNotExists);
        // CONFIG is created inline with no primary key column, while the other tables go through
        // their DAO's createTable.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"CONFIG\" (\"STRUCT_VERSION\" INTEGER NOT NULL ,\"PWD_CREATER_VERSION\" INTEGER NOT NULL ,\"FILE_SIGN\" TEXT,\"RANDOM_SEED__ENC\" INTEGER NOT NULL ,\"USER_HASH_KEY\" TEXT,\"VIDEO_KEY\" TEXT,\"I_ENCRYPT_TYPE\" INTEGER NOT NULL ,\"I_FILE_TYPE\" INTEGER NOT NULL ,\"WIDTH\" INTEGER NOT NULL ,\"HEIGHT\" INTEGER NOT NULL ,\"VIDEO_SIZE\" INTEGER NOT NULL );");
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        UserInfoDao.dropTable(db, ifExists);
        AboutSchoolInfoDao.dropTable(db, ifExists);
        VIPDetailInfoDao.dropTable(db, ifExists);
        SearchHistoryInfoDao.dropTable(db, ifExists);
        BaseLessonInfoDao.dropTable(db, ifExists);
        LocalLessonDtoDao.dropTable(db, ifExists);
        LocalVideoDtoDao.dropTable(db, ifExists);
        ViewLessonDtoDao.dropTable(db, ifExists);
        OnlineVideoPlayStateDtoDao.dropTable(db, ifExists);
        WaterDtoDao.dropTable(db, ifExists);
        DownloadDtoDao.dropTable(db, ifExists);
        VideoKeyDtoDao.dropTable(db, ifExists);
        // Drops CONFIG inline to match its inline creation above.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIG\"");
    }

    @Override
    public DaoSession newSession() {
        // With the Session identity scope, loading the same key twice through one session returns
        // the same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * 数据库升级：删除所有的表并重新创建
     */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Ignores oldVersion: an upgrade from any older version drops all tables with IF EXISTS,
         * losing their rows, and then onCreate rebuilds the current schema.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * 数据库创建
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * Plain CREATE TABLE is enough because this runs on a new database or, from DevOpenHelper,
         * right after every table has been dropped.
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

}
