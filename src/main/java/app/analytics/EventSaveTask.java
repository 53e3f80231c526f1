package app.analytics;

import app.event.EventDetails;

/**
 * Inserts one row; EventStore.runWriteTask supplies the database and the transaction.
 */
class EventSaveTask extends EventWriteTask {
    private EventDetails eventDetails;
    private String eventJson;

    public EventSaveTask(String str, EventDetails eventDetails2) {
        this.eventJson = str;
        this.eventDetails = eventDetails2;
    }

    @Override
    public void run() {
        insertEvent(this.eventJson, this.eventDetails);
    }
}
