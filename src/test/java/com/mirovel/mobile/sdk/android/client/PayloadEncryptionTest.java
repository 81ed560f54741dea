package com.mirovel.mobile.sdk.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.callback.EntitySetCallback;
import app.callback.StatusCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Payload encryption: once the Token Server stand-in answers 400 {"error_code":"6000"}, the client MirovelClientBuilder
 * builds runs the J-PAKE handshake and sends its calls through the AES-GCM message exchange.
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
    public void theCallsGoEncryptedOnceTheServerAsks() {
        app.tokenServer.settings.payloadEncryption = true;
        app.registerUser();
        assertNull(CallerApp.call(StatusCallback.class, callback -> app.client.registerCompletionListener(new String[]{"read"}, callback)).error);
    }

    @Test
    public void aFailedHandshakeFailsTheCall() {
        CallerApp.call(EntitySetCallback.class, app.client::registerMessageListener);
        app.tokenServer.settings.payloadEncryption = true;
        app.tokenServer.settings.sharedSecret = "another app's secret";
        final CallerApp.Outcome outcome = CallerApp.call(StatusCallback.class,
                callback -> app.client.registerCompletionListener(new String[]{"read"}, callback));
        assertEquals(9001, outcome.error.getErrorType());
    }
}
