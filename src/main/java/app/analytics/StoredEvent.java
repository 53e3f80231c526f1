/*
 * Holds one normal_event row read back for upload. Equality and hashing use only sessionId, so a
 * set of these keeps one row per session.
 */
package app.analytics;

import java.util.Objects;

class StoredEvent {
    public String appData;
    public String deviceData;
    public String eventData;
    public int rowId;
    public String sessionId;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return sessionId.equals(((StoredEvent) obj).sessionId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sessionId);
    }
}
