/*
 * Starts the app's SDK client against a fresh token server in each test and checks what one start
 * reports. startTokenServer fixes the device id, starts the server on a free port and publishes
 * its URL in the token.server.url system property; stopTokenServer shuts it down. start registers
 * an Outcome as the listener and pumps the main looper until either callback fills it.
 */
package com.ralmevio.menzis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import app.callback.EntitySetCallback;
import app.callback.error.ValidationError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tokenserver.TokenServer;

/**
 * The SDK client as the app builds it (MirovelClientProvider), started against the Token Server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

    private TokenServer tokenServer;

    /** What one start gave: the profile set or the error. */
    private static final class Outcome implements EntitySetCallback {
        Set<UserProfile> profiles;
        ValidationError error;

        @Override
        public void onSuccess(Set<UserProfile> userProfiles) {
            profiles = userProfiles;
        }

        @Override
        public void onError(ValidationError validationError) {
            error = validationError;
        }
    }

    @Before
    public void startTokenServer() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e3b1c0a9d2f4e67");
        tokenServer = new TokenServer(RuntimeEnvironment.getApplication().getPackageName());
        // Port 0 lets the system pick a free port; start returns the URL to publish.
        System.setProperty("token.server.url", tokenServer.start(0));
    }

    @After
    public void stopTokenServer() {
        tokenServer.stop();
    }

    private static Outcome start() throws InterruptedException {
        final Outcome outcome = new Outcome();
        MirovelClientProvider.getClient(RuntimeEnvironment.getApplication()).getUserClient().registerMessageListener(outcome);
        // Polls up to 1000 times at 10 ms, about 10 s, idling the main looper each round so
        // callbacks posted there run.
        for (int i = 0; outcome.profiles == null && outcome.error == null; i++) {
            assertTrue("timed out", i < 1000);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome;
    }

    @Test
    public void startRegistersTheDeviceOnceAndGivesTheProfiles() throws Exception {
        final Outcome first = start();
        assertNull(first.error);
        // A new device has no profiles yet, and its registration shows up as exactly one client on
        // the server.
        assertTrue(first.profiles.isEmpty());
        assertEquals(1, tokenServer.clientCount());

        final Outcome second = start();
        assertNull(second.error);
        assertEquals("the second start reuses the credentials", 1, tokenServer.clientCount());
    }

    @Test
    public void aRefusedOcraAnswerReachesTheApp() throws Exception {
        // A shared secret the app does not hold makes the server refuse the app's answer, so no
        // client is registered and the error arrives through onError.
        tokenServer.settings.sharedSecret = "another app's secret";

        final Outcome outcome = start();
        assertNotNull(outcome.error);
        assertEquals(0, tokenServer.clientCount());
    }
}
