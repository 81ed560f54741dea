/*
 * Turns on the server's payload encryption setting and checks that user calls still succeed. A
 * resource call through the network client, a ConfirmCallback call, a login with
 * registerUserListener and a second resource call in the new session all run with it on. Each test
 * changes tokenServer.settings before registering a user, so the whole flow runs under the
 * setting. The other tests change server state between calls: forgetSessions drops the server's
 * side of the session, and a mismatched sharedSecret makes the start fail until the secret is
 * restored.
 */
package com.mirovel.mobile.sdk.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.callback.ConfirmCallback;
import app.callback.DualResultCallback;
import app.callback.EntitySetCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Payload encryption: once the Token Server stand-in answers 400 {"error_code":"6000"}, the client MirovelClientBuilder
 * builds runs the J-PAKE handshake and sends its calls through the AES-GCM message exchange; a call that finds the
 * session's secret gone (after a logout, a failed handshake or the server's 410) runs a new handshake.
 */
@RunWith(RobolectricTestRunner.class)
public class PayloadEncryptionTest {

    private CallerApp app;

    @Before
    public void setUp() throws Exception {
        app = new CallerApp();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theCallsGoEncryptedOnceTheServerAsksInEachSession() throws IOException {
        app.tokenServer.settings.payloadEncryption = true;
        final UserProfile profile = app.registerUser();
        // The body must name this user, which shows the token survived the encrypted exchange.
        assertTrue(UserCallsTest.resourceCall(app.client.getNetworkClient()).contains("user " + profile.getProfileId()));
        assertNull(CallerApp.call(ConfirmCallback.class, app.client::registerCallback).error);
        assertNull(CallerApp.call(DualResultCallback.class, callback -> app.client.registerUserListener(profile, callback)).error);
        assertTrue(UserCallsTest.resourceCall(app.client.getNetworkClient()).contains("user " + profile.getProfileId()));
    }

    @Test
    public void aSessionTheServerForgotGetsANewHandshake() throws IOException {
        app.tokenServer.settings.payloadEncryption = true;
        final UserProfile profile = app.registerUser();
        // Once the server has dropped its sessions, the resource call must still carry the user's
        // token, so the client has to set up a new session by itself.
        app.tokenServer.forgetSessions();
        assertTrue(UserCallsTest.resourceCall(app.client.getNetworkClient()).contains("user " + profile.getProfileId()));
    }

    @Test
    public void aFailedHandshakeFailsTheStartAndTheNextStartHandshakesAgain() {
        app.tokenServer.settings.payloadEncryption = true;
        // The original secret is kept so the second start runs against the matching one. The first
        // start must fail with error type 9001, and the second must succeed without any other
        // change.
        final String secret = app.tokenServer.settings.sharedSecret;
        app.tokenServer.settings.sharedSecret = "another app's secret";
        assertEquals(9001, CallerApp.call(EntitySetCallback.class, app.client::registerMessageListener).error.getErrorType());
        app.tokenServer.settings.sharedSecret = secret;
        assertNull(CallerApp.call(EntitySetCallback.class, app.client::registerMessageListener).error);
    }
}
