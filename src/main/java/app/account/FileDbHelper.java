/*
 * SQLiteOpenHelper base that, unless built as in-memory, opens its database straight from a file
 * under FileUtils2's data directory instead of using the inherited open logic. Both getters call
 * onCreate on every open, so subclass onCreate code must tolerate running against an existing
 * schema (for example CREATE TABLE IF NOT EXISTS); onUpgrade does nothing.
 */
package app.account;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

abstract class FileDbHelper extends SQLiteOpenHelper {
    private File dbFile;
    FileDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,boolean isMemory) {
        super(context, name, factory, version);
        // A null dbFile makes both getters fall back to the inherited SQLiteOpenHelper open path.
        dbFile= isMemory?null:FileUtils2.getFile(FileUtils2.getDataDir(),name);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    @Override
    public SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase db;
        if(dbFile==null){
            db=super.getReadableDatabase();
        }else{
            // openOrCreateDatabase does no version check, so onUpgrade is never reached on this
            // path, and the helper keeps no reference, leaving the caller to close the handle.
            db=SQLiteDatabase.openOrCreateDatabase(dbFile,null);
        }
        onCreate(db);
        return db;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase db;
        if(dbFile==null){
            db=super.getWritableDatabase();
        }else{
            db=SQLiteDatabase.openOrCreateDatabase(dbFile,null);
        }
        onCreate(db);
        return db;
    }
}
