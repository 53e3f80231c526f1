package com.dorvevan.dayi.testing;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Test helper: a MockWebServer on the port that the app's server settings name. Maven reserves a
 * free port and surefire sets dayi.domain.url (every withbiz domain) and api.gateway.url (the new
 * gateway) to it, since the app reads them once per class loader. Start one per test, shut it down after.
 */
public final class Server {
    private Server() {
    }

    public static MockWebServer start() throws IOException {
        MockWebServer server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), URI.create(System.getProperty("dayi.domain.url")).getPort());
        return server;
    }
}
