package app.event;

import app.analytics2.AnalyticsController;
import app.analytics2.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One record for the normal_event table: the event JSON (toEventData) and the columns stored beside
 * it. Every record carries the session it was made in and the app and device profiles, which the
 * uploader sends once per session.
 */
public abstract class EventDetails {
    private static String appProfile;
    private static String deviceProfile;

    public String eventType;
    public String sessionId;
    public String appData;
    public String deviceData;
    protected long timestamp = System.currentTimeMillis();

    protected EventDetails(String eventType) {
        this.eventType = eventType;
        String session = PreferenceStore.getActiveSessionId();
        this.sessionId = session == null ? "" : session;
    }

    /** The event's own fields. */
    protected abstract JSONObject toJson() throws JSONException;

    /**
     * JSON text of the event, or null when it cannot be built. The profiles are read on first use,
     * on the thread that saves the event.
     */
    public String toEventData() {
        if (appProfile == null) {
            appProfile = SdkInfoTask.profile();
        }
        if (deviceProfile == null) {
            deviceProfile = DeviceInfoTask.profile(AnalyticsController.getContext());
        }
        appData = appProfile;
        deviceData = deviceProfile;
        try {
            return toJson().put("type", eventType).put("sessionId", sessionId).put("ts", timestamp).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public String getContent() {
        return toEventData();
    }
}
