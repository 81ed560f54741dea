package com.ralmevio.menzis;

import backend.AppBackend;
import tokenserver.TokenServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * A test class against the backend replacement and the Token Server stand-in: both start on free ports for the
 * class, and the app is pointed at them.
 */
public abstract class ServerTest {

    protected static AppBackend backend;
    protected static TokenServer tokenServer;

    @BeforeClass
    public static void startServers() throws Exception {
        backend = new AppBackend(0);
        backend.start();
        System.setProperty("backend.url", backend.url());
        tokenServer = new TokenServer("nl.menzis.android.declareren");
        System.setProperty("token.server.url", tokenServer.start(0));
    }

    @AfterClass
    public static void stopServers() {
        backend.stop();
        tokenServer.stop();
    }
}
