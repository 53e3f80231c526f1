package app.event;

import org.json.JSONException;
import org.json.JSONObject;

/** A screen event: entering className (coming from fromClassName), later turned into its leave event. */
public class AnalyticsEvent extends EventDetails {
    /** The screen the user is on; custom events record it as their page. */
    public String extra;
    private String name;
    private final String fromClassName;
    private final long enterTime;

    public AnalyticsEvent(String name, String eventType, String className, String fromClassName) {
        super(eventType);
        this.name = name;
        this.extra = className;
        this.fromClassName = fromClassName;
        this.enterTime = timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setEventInfo(String eventType, String name) {
        this.eventType = eventType;
        this.name = name;
    }

    @Override
    protected JSONObject toJson() throws JSONException {
        return new JSONObject().put("name", name).put("page", extra).put("from", fromClassName)
                .put("duration", timestamp - enterTime);
    }
}
