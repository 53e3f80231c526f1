/*
 * Creates and migrates the SQLite database that holds queued analytics events in one table,
 * normal_event, at schema version 2.
 */
package app.analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import agent.telemetry.DebugLog;

public class EventDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = SQLiteOpenHelper.class.getName() + "dyagent.db";

    public EventDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DebugLog.log("DatabaseUtils------Creating database " + db.getVersion());
        if (!db.isOpen()) {
            DebugLog.log("DatabaseUtils", "Database Not Open");
            return;
        }
        // The table is created inside a transaction, so a failure leaves no half-made schema.
        db.setLockingEnabled(true);
        db.beginTransaction();
        db.execSQL("CREATE TABLE normal_event (_id INTEGER PRIMARY KEY autoincrement,event_data TEXT,event_type TEXT,session_id TEXT,app_data TEXT,device_data TEXT)");
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only an upgrade ending at version 2 adds the two profile columns. A database created
        // fresh already has them from onCreate, and SQLiteOpenHelper runs only one of onCreate or
        // onUpgrade when it opens the database.
        if (newVersion > oldVersion && newVersion == 2) {
            db.execSQL("ALTER TABLE normal_event ADD app_data TEXT");
            db.execSQL("ALTER TABLE normal_event ADD device_data TEXT");
        }
    }
}
