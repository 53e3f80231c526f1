/*
 * Sends all access to the event database through one class-wide lock. Each operation opens a
 * database from the shared helper, hands it to an EventWriteTask, runs the task and closes the
 * database. Writes run inside a transaction that is marked successful after the task returns;
 * reads run without one. The batch size and the Context come from AnalyticsController when the
 * class is first loaded, so AnalyticsController must be ready before the first call.
 */
package app.analytics;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.analytics2.AnalyticsController;
import app.event.EventDetails;
import agent.telemetry.DebugLog;

import java.util.List;

public abstract class EventStore {
    static EventDatabaseHelper dbHelper;
    public static int eventLimit;

    static {
        eventLimit = 0;
        // The limit is read once, so later changes to preSendNum don't affect queries.
        eventLimit = AnalyticsController.preSendNum;
        dbHelper = new EventDatabaseHelper(AnalyticsController.getContext());
    }

    public static synchronized long countEvents() {
        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
        SQLiteStatement countStatement = readableDatabase.compileStatement("SELECT COUNT(*) FROM normal_event");
        long count = countStatement.simpleQueryForLong();
        readableDatabase.close();
        return count;
    }

    public static synchronized void runReadTask(EventWriteTask eventWriteTask) {
        // The static synchronized method already holds this lock; the inner block re-enters it,
        // which Java allows.
        synchronized (EventStore.class) {
            SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
            eventWriteTask.setDatabase(readableDatabase);
            eventWriteTask.run();
            readableDatabase.close();
        }
    }

    public static synchronized void saveEvent(EventDetails eventDetails) {
        synchronized (EventStore.class) {
            String eventJson = eventDetails.toEventData();
            DebugLog.log("saveData", eventJson);
            // An event whose serialization is null is dropped without opening the database.
            if (eventJson == null) {
                return;
            }
            runWriteTask(new EventSaveTask(eventJson, eventDetails));
        }
    }

    public static synchronized void deleteEvents(List events) {
        synchronized (EventStore.class) {
            // A null or empty list does nothing, so no empty transaction is opened.
            if (events != null && events.size() != 0) {
                runWriteTask(new EventDeleteTask(events));
                return;
            }
        }
    }

    public static synchronized EventQueryTask loadEvents() {
        EventQueryTask eventQueryTask;
        synchronized (EventStore.class) {
            eventQueryTask = new EventQueryTask();
            runReadTask(eventQueryTask);
        }
        return eventQueryTask;
    }

    public static synchronized void runWriteTask(EventWriteTask eventWriteTask) {
        synchronized (EventStore.class) {
            SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
            writableDatabase.beginTransaction();
            eventWriteTask.setDatabase(writableDatabase);
            eventWriteTask.run();
            // Changes are committed only when the task's run returns normally.
            writableDatabase.setTransactionSuccessful();
            writableDatabase.endTransaction();
            writableDatabase.close();
        }
    }
}
