package app.event;

import agent.telemetry.DeviceInfo;
import agent.telemetry.TokenHelper;

import app.analytics2.PreferenceStore;

/** Opens a new session: stores its id as the active one; getInfo gives its start time. */
public class SessionInfoTask {
    private final String start = String.valueOf(System.currentTimeMillis());

    public SessionInfoTask() {
        PreferenceStore.setActiveSessionId(TokenHelper.md5(DeviceInfo.getOrCreateDeviceId() + start));
    }

    public String getInfo() {
        return start;
    }
}
