/*
 * Base for the database jobs that EventStore runs. setDatabase must be given an open database
 * before run, because subclasses use the protected field directly.
 */
package app.analytics;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.event.EventDetails;

abstract class EventWriteTask implements Runnable {
    protected SQLiteDatabase database;

    @Override
    public abstract void run();

    public void setDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * The columns match normal_event, and _id is filled by autoincrement. The row id returned by
     * insert is not used.
     */
    protected void insertEvent(String eventJson, EventDetails eventDetails) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("event_data", eventJson);
        contentValues.put("event_type", eventDetails.eventType);
        contentValues.put("session_id", eventDetails.sessionId);
        contentValues.put("app_data", eventDetails.appData);
        contentValues.put("device_data", eventDetails.deviceData);
        this.database.insert("normal_event", null, contentValues);
    }
}
