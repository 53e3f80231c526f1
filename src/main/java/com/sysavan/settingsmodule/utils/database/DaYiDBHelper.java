/*
 * Opens the database file named by CityDbUtil.CITY_DB_NAME at version 1 for DaYiAddressDao, and
 * builds the path of the app's databases directory.
 */
package com.sysavan.settingsmodule.utils.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalsanor.withbiz.utils.CityDbUtil;

public class DaYiDBHelper extends SQLiteOpenHelper {
    public static final int DB_VERSION = 1;
    public static final String DB_NAME_RE = "citydb_re.db";
    public static final String DB_NAME = CityDbUtil.CITY_DB_NAME;
    public static final String TABLE_CITY_NAME = "sdb_pt_city";

    public DaYiDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public DaYiDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Takes the parent of the files directory and appends "/databases/", keeping the trailing
     * slash so a file name can follow directly.
     */
    public static String get_DB_BASE_PATH(Context context) {
        return context.getFilesDir().getParent() + "/databases/";
    }

    /**
     * onCreate and onUpgrade do nothing, so sdb_pt_city must already exist in the file for queries
     * to find it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
