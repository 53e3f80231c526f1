/*
 * Records a custom event under type "1"; the name, parameters, extra map, class name and page
 * become the event's own fields.
 */
package app.event;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** A custom event with its parameters, raised on a screen. */
public class EventPayload extends EventDetails {
    private final String name;
    private final JSONObject params;
    private final Map extras;
    private final String className;
    private final String page;

    public EventPayload(String name, JSONObject params, Map extras, String className, String page) {
        super("1");
        this.name = name;
        this.params = params;
        this.extras = extras;
        this.className = className;
        this.page = page;
    }

    @Override
    protected JSONObject toJson() throws JSONException {
        // A null extras map becomes an empty object, so the key is always present; a null params,
        // className or page is dropped, because JSONObject.put removes a key given null.
        return new JSONObject().put("name", name).put("params", params)
                .put("extras", extras == null ? new JSONObject() : new JSONObject(extras))
                .put("className", className).put("page", page);
    }
}
