/*
 * Reads one batch of queued events for upload and collects the app and device profile strings for
 * that batch. run queries normal_event through queryRows, skipping two event types. It then fills
 * the profile lists from a HashSet of those rows; StoredEvent's equality makes that set keep one
 * row per sessionId. The three getters return the results only after EventStore has run the task.
 */
package app.analytics;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

class EventQueryTask extends EventWriteTask {
    private List appDataList;
    private List events;
    private List deviceDataList;

    /**
     * Rows come in _id order, at most limit of them, and a limit of 0 yields none. Indexes 0, 1, 3, 4
     * and 5 follow the column order of normal_event.
     */
    private ArrayList queryRows(String table, int limit, String selection, String[] selectionArgs) {
        ArrayList rows = new ArrayList();
        Cursor cursor = null;
        try {
            // Passing null as the column list selects every column, and the limit goes into SQL as
            // LIMIT. For example, eventLimit 50 with 80 matching rows returns the 50 rows with the
            // lowest _id.
            cursor = this.database.query(table, null, selection, selectionArgs, null, null, "_id", String.valueOf(limit));
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    StoredEvent storedEvent = new StoredEvent();
                    storedEvent.rowId = cursor.getInt(0);
                    storedEvent.eventData = cursor.getString(1);
                    storedEvent.sessionId = cursor.getString(3);
                    storedEvent.appData = cursor.getString(4);
                    storedEvent.deviceData = cursor.getString(5);
                    rows.add(storedEvent);
                    cursor.moveToNext();
                }
            }
        } catch (Throwable e) {
            if (cursor != null) {
                cursor.close();
            }
            return rows;
        }
        cursor.close();
        return rows;
    }

    public List getEvents() {
        return this.events;
    }

    public List getAppDataList() {
        return this.appDataList;
    }

    public List getDeviceDataList() {
        return this.deviceDataList;
    }

    @Override
    public void run() {
        this.events = new ArrayList();
        this.appDataList = new ArrayList();
        this.deviceDataList = new ArrayList();
        // The event_type filter leaves out rows of types E7 and E8, so those rows are never loaded
        // here.
        this.events = queryRows("normal_event", EventStore.eventLimit, "event_type <> ? and event_type <> ?", new String[]{"E7", "E8"});
        // Profiles are collected once per distinct session.
        for (StoredEvent storedEvent : new HashSet<StoredEvent>(this.events)) {
            // The two profile lists stay the same length and line up by index. Their order follows
            // the HashSet, not _id. For example, rows from sessions A, A and B give two entries in
            // each list.
            this.appDataList.add(storedEvent.appData);
            this.deviceDataList.add(storedEvent.deviceData);
        }
    }
}
