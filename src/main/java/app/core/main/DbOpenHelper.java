package app.core.main;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brarovia.newyunketang.local.table.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's database. Unlike DaoMaster.DevOpenHelper, an upgrade keeps every row: it only
 * creates the tables that the new schema adds.
 */
public class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Application application, Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
