package app.analytics;

import java.util.Iterator;
import java.util.List;

class EventDeleteTask extends EventWriteTask {
    private List pendingEvents;

    public EventDeleteTask(List list) {
        this.pendingEvents = list;
    }

    /**
     * Largest rowId in the list, or -1 when the list is empty.
     */
    private int findMaxRowId(boolean z) {
        Iterator it = this.pendingEvents.iterator();
        int i = -1;
        while (it.hasNext()) {
            int i2 = ((StoredEvent) it.next()).rowId;
            if (i2 > i) {
                i = i2;
            }
        }
        return i;
    }

    /**
     * Deletes every row up to that id, including lower rows not in the list; dropping the list
     * makes a second run do nothing.
     */
    private void deleteSentEvents() {
        int findMaxRowId = findMaxRowId(true);
        if (findMaxRowId != -1) {
            deleteUpTo(findMaxRowId, "normal_event");
        }
        this.pendingEvents = null;
    }

    void deleteUpTo(int i, String str) {
        this.database.delete(str, "_id<=?", new String[]{String.valueOf(i)});
    }

    @Override
    public void run() {
        if (this.pendingEvents == null) {
            return;
        }
        deleteSentEvents();
    }
}
