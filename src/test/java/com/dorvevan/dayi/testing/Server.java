package com.dorvevan.dayi.testing;

import android.provider.Settings;

import com.torvomex.RxBus.RxBus;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.URI;

import okhttp3.mockwebserver.MockWebServer;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: a MockWebServer on the port that the app's server settings name. Maven reserves a
 * free port and surefire sets dayi.domain.url (every withbiz domain) and api.gateway.url (the new
 * gateway) to it, since the app reads them once per class loader. Start one per test, shut it down after.
 * It also gives the host the device id the gateway's posts carry: Robolectric's device has none.
 * And it starts the app-wide RxBus afresh: the screens of earlier tests stay registered on it, and a
 * post in this test would send them to this test's server.
 */
public final class Server {
    private Server() {
    }

    public static MockWebServer start() throws IOException {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        try {
            Field bus = RxBus.class.getDeclaredField("sRxBus");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        MockWebServer server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), URI.create(System.getProperty("dayi.domain.url")).getPort());
        return server;
    }
}
