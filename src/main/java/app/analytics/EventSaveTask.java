/*
 * Inserts one serialized event and its details into normal_event, as a write task that EventStore
 * runs inside a transaction.
 */
package app.analytics;

import app.event.EventDetails;

class EventSaveTask extends EventWriteTask {
    private EventDetails eventDetails;
    private String eventJson;

    public EventSaveTask(String eventJson, EventDetails eventDetails) {
        this.eventJson = eventJson;
        this.eventDetails = eventDetails;
    }

    @Override
    public void run() {
        insertEvent(this.eventJson, this.eventDetails);
    }
}
