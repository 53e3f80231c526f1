/*
 * Turns queued events into an upload payload and then removes them from the store. buildPayload
 * loads a batch through EventStore and keeps it in fields, so upload must be called on the same
 * instance to delete exactly that batch. The payload starts with a comma and ends with a closing
 * brace, so it completes a JSON object that other text opens.
 */
package app.analytics;

import java.util.Iterator;
import java.util.List;

public class EventUploader {
    private List appProfiles;
    private List deviceProfiles;
    private List events;

    /**
     * Each profile string is appended as it is, so each must already be JSON. For example,
     * profiles {a} and {b} give "appProfile":[{a},{b}].
     */
    private String buildAppProfileJson() {
        StringBuilder sb = new StringBuilder("\"appProfile\":[");
        Iterator it = this.appProfiles.iterator();
        boolean hasPrevious = false;
        while (it.hasNext()) {
            String profile = (String) it.next();
            if (hasPrevious) {
                sb.append(",");
            }
            sb.append(profile);
            hasPrevious = true;
        }
        return sb.append("]").toString();
    }

    private String buildDeviceProfileJson() {
        StringBuilder sb = new StringBuilder("\"deviceProfile\":[");
        Iterator it = this.deviceProfiles.iterator();
        boolean hasPrevious = false;
        while (it.hasNext()) {
            String profile = (String) it.next();
            if (hasPrevious) {
                sb.append(",");
            }
            sb.append(profile);
            hasPrevious = true;
        }
        return sb.append("]").toString();
    }

    private String buildEventsJson() {
        StringBuilder sb = new StringBuilder("\"events\":[");
        Iterator it = this.events.iterator();
        boolean hasPrevious = false;
        while (it.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) it.next();
            if (hasPrevious) {
                sb.append(",");
            }
            // eventData is inserted raw, just as the profile strings are.
            sb.append(storedEvent.eventData);
            hasPrevious = true;
        }
        return sb.append("]").toString();
    }

    // Removes the events loaded by buildPayload from the store.
    public void upload() {
        EventStore.deleteEvents(this.events);
    }

    public String buildPayload() {
        EventQueryTask query = EventStore.loadEvents();
        this.events = query.getEvents();
        this.appProfiles = query.getAppDataList();
        this.deviceProfiles = query.getDeviceDataList();
        List list = this.events;
        // null means there is nothing to send. After this, events may still be null, and
        // deleteEvents ignores a null list.
        if (list == null || list.size() == 0) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            // The result looks like ,"appProfile":[..],"deviceProfile":[..],"events":[..]}. The
            // three sections always appear in this order.
            sb.append(",").append(buildAppProfileJson()).append(",").append(buildDeviceProfileJson()).append(",").append(buildEventsJson()).append("}");
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
