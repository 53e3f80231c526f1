/*
 * Drives analytics events through AnalyticsController and checks what EventUploader builds and
 * removes. Each controller call queues work on a static worker thread. The test therefore idles
 * that thread's looper after every call, so the events are stored in order before they are read.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.HandlerThread;

import app.analytics2.AnalyticsController;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screen and custom events go through the controller's worker into the store and out as one upload. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsPipelineTest {

    /**
     * Reads the static workerThread field by reflection, which get(null) allows with no instance,
     * and runs every message already queued on its looper.
     */
    private static void idleWorker() throws Exception {
        Field f = AnalyticsController.class.getDeclaredField("workerThread");
        f.setAccessible(true);
        shadowOf(((HandlerThread) f.get(null)).getLooper()).idle();
    }

    @Test
    public void eventsAreStoredWithTheirSessionAndSentOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Drained before any event is sent, so the work queued by init runs first.
        AnalyticsController.init(app, "key1", null);
        idleWorker();

        AnalyticsController.sendEnterEvent("ScreenA");
        idleWorker();
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods", "7");
        AnalyticsController.onEventWithParams(app, "buy", params);
        idleWorker();
        AnalyticsController.sendLeaveEvent("ScreenA");
        idleWorker();

        EventUploader uploader = new EventUploader();
        String payload = uploader.buildPayload();
        // The payload is a JSON object without its opening brace and first member, so the test
        // prepends them before parsing; a payload of another shape fails to parse here.
        JSONObject sent = new JSONObject("{\"cst\":\"0\"" + payload);
        JSONArray events = sent.getJSONArray("events");
        // The device and app profiles are kept out of the events and sent once per session.
        assertEquals(3, events.length());
        // The expected order is enter, buy and leave; buy carries the page ScreenA, which was
        // entered before it.
        assertEquals("enter_event", events.getJSONObject(0).getString("name"));
        assertEquals("ScreenA", events.getJSONObject(0).getString("page"));
        assertEquals("buy", events.getJSONObject(1).getString("name"));
        assertEquals("7", events.getJSONObject(1).getJSONObject("params").getString("goods"));
        assertEquals("ScreenA", events.getJSONObject(1).getString("page"));
        assertEquals("3", events.getJSONObject(2).getString("type"));
        assertEquals(events.getJSONObject(0).getString("sessionId"), events.getJSONObject(2).getString("sessionId"));
        assertEquals(1, sent.getJSONArray("appProfile").length());
        assertEquals("examplepartner", sent.getJSONArray("appProfile").getJSONObject(0).getString("channel"));
        assertEquals(1, sent.getJSONArray("deviceProfile").length());

        // An event saved after the batch was read stays for the next upload.
        AnalyticsController.onEvent(app, "later");
        idleWorker();
        uploader.upload();
        // The one remaining event is "later"; upload removed the three events it sent.
        assertEquals(1, EventStore.countEvents());
    }
}
