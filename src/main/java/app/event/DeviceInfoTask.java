/*
 * Builds the device profile as JSON text from DeviceInfo readings and the Build model and
 * manufacturer, and records it under event type "E7". EventDetails caches the static profile text
 * for every record, while toJson rebuilds it for this record's own fields.
 */
package app.event;

import android.content.Context;
import android.os.Build;

import agent.telemetry.DeviceInfo;
import agent.telemetry.JsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/** The device profile, saved once per install. */
public class DeviceInfoTask extends EventDetails {
    private final Context context;

    public DeviceInfoTask(Context context) {
        super("E7");
        this.context = context;
    }

    static String profile(Context context) {
        // The core count is read once, stored as cpuCores and also passed to getCpuMaxFreqs.
        int cores = DeviceInfo.getCpuCoreCount();
        // mem[0] becomes memTotal and mem[1] memFree, so the array needs at least two entries or
        // the build throws.
        int[] mem = DeviceInfo.getMemInfo();
        return new JsonBuilder("deviceId", DeviceInfo.getOrCreateDeviceId())
                .put("os", "Android").put("osVersion", DeviceInfo.getSdkVersion())
                .put("model", Build.MODEL).put("manufacturer", Build.MANUFACTURER)
                .put("resolution", DeviceInfo.getScreenResolution())
                .put("cpu", DeviceInfo.getCpuInfo()[0]).put("cpuCores", cores)
                .put("cpuMaxFreq", DeviceInfo.getCpuMaxFreqs(cores))
                .put("memTotal", mem[0]).put("memFree", mem[1])
                .put("mac", DeviceInfo.getMacAddress())
                .put("network", DeviceInfo.getNetworkClass(context))
                .put("operator", DeviceInfo.getNetworkOperatorName())
                .put("country", DeviceInfo.getCountry()).put("language", DeviceInfo.getLanguage())
                .toJson();
    }

    @Override
    protected JSONObject toJson() throws JSONException {
        // Calls profile again rather than using the cache in EventDetails, so the readings are
        // taken when this record is serialised.
        return new JSONObject(profile(context));
    }
}
