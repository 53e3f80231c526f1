/*
 * Builds the app profile as JSON text from the controller's app key, partner channel and package
 * name, the app version and the stored init time, and records it under type "E8".
 */
package app.event;

import agent.telemetry.DeviceInfo;
import agent.telemetry.JsonBuilder;

import app.analytics2.AnalyticsController;
import app.analytics2.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

/** The app profile, saved at each start. */
public class SdkInfoTask extends EventDetails {

    public SdkInfoTask() {
        super("E8");
    }

    static String profile() {
        return new JsonBuilder("appKey", AnalyticsController.getAppKey())
                .put("channel", AnalyticsController.getPartner())
                .put("packageName", AnalyticsController.getContext().getPackageName())
                .put("appVersion", DeviceInfo.getAppVersion())
                .put("initTime", PreferenceStore.getInitTime(AnalyticsController.getContext()))
                .toJson();
    }

    @Override
    protected JSONObject toJson() throws JSONException {
        // Rebuilds the profile rather than reading the cached copy, so the values are those at
        // serialisation time.
        return new JSONObject(profile());
    }
}
