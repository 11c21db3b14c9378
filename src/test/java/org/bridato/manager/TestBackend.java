package org.bridato.manager;

import backend.StubServer;
import keystore.AndroidKeyStoreProvider;

/**
 * Test host helper: starts the backend stand-in (fresh seed state) on a free loopback port, points
 * the app at it through the system property backend.url, and installs the device key store
 * stand-in that EncryptedSharedPreferences needs. Call start() before the app's first request and
 * stop() after the test.
 */
public final class TestBackend {
    public static StubServer server;

    public static StubServer start() {
        AndroidKeyStoreProvider.install();
        stop();
        server = StubServer.start(0);
        System.setProperty("backend.url", "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}
