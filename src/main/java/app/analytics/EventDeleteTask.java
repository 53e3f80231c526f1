/*
 * Deletes events that were already sent, as a write task that EventStore runs inside its
 * transaction. Every row whose _id is no larger than the largest rowId in the given list is
 * deleted.
 */
package app.analytics;

import java.util.Iterator;
import java.util.List;

class EventDeleteTask extends EventWriteTask {
    private List pendingEvents;

    public EventDeleteTask(List events) {
        this.pendingEvents = events;
    }

    /**
     * An empty list gives -1. Autoincrement ids start at 1, so -1 can only mean that no row was
     * found.
     */
    private int findMaxRowId() {
        Iterator it = this.pendingEvents.iterator();
        int maxRowId = -1;
        while (it.hasNext()) {
            int rowId = ((StoredEvent) it.next()).rowId;
            if (rowId > maxRowId) {
                maxRowId = rowId;
            }
        }
        return maxRowId;
    }

    private void deleteSentEvents() {
        int maxRowId = findMaxRowId();
        if (maxRowId != -1) {
            deleteUpTo(maxRowId, "normal_event");
        }
        // Clearing the list makes any second run return without deleting anything.
        this.pendingEvents = null;
    }

    void deleteUpTo(int maxRowId, String table) {
        this.database.delete(table, "_id<=?", new String[]{String.valueOf(maxRowId)});
    }

    @Override
    public void run() {
        if (this.pendingEvents == null) {
            return;
        }
        deleteSentEvents();
    }
}
