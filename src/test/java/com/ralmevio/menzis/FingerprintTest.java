package com.ralmevio.menzis;

import static com.ralmevio.menzis.MobileAuthTest.PIN;
import static com.ralmevio.menzis.MobileAuthTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mirovel.mobile.sdk.android.internal.SdkClient;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;
import com.ralmevio.menzis.controllers.activity.LoginActivity;
import com.ralmevio.menzis.fragments.WelcomeFragment;
import com.ralmevio.menzis.handlers.PinLoginHandler;
import com.ralmevio.menzis.services.SessionManager;

import androidkeystore.AndroidKeyStore;
import backend.AppBackend;
import nl.menzis.android.declareren.R;
import tokenserver.TokenServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The fingerprint from the app's start, against the backend replacement and the Token Server stand-in: the welcome
 * page's opt-in, and the login with a recognised and with an unknown finger. The device has a fingerprint sensor.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintTest {

    private static AppBackend backend;
    private static TokenServer tokenServer;
    private ActivityController<LoginActivity> controller;
    private SdkClient client;

    @BeforeClass
    public static void startServers() throws Exception {
        AndroidKeyStore.install();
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

    /** A user registered through the SDK, who is the authenticated user; the app is at the welcome page. */
    @Before
    public void registerUser() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e3b1c0a9d2f4e67");
        SessionManager.getInstance().setInitialized(false);
        MobileAuthTest.fingerprintSensor();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        client = MirovelClientProvider.getClient(controller.get()).getUserClient();
        final UserProfile profile = MobileAuthTest.register(client);
        PinLoginHandler.authCallback = null;
        controller.get().onDestroy2();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof WelcomeFragment);
        // The welcome page enrols the user for mobile authentication.
        waitFor(() -> client.isAuthenticated(profile));
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private Fragment shown() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.login_fragment_container);
    }

    /** The welcome page registers the fingerprint (the SDK asks for the PIN first) and makes it the preferred authenticator. */
    private void optIn() throws InterruptedException {
        controller.get().findViewById(R.id.set_fingerprint_button).performClick();
        waitFor(() -> PinLoginHandler.authCallback).acceptAuthenticationRequest(PIN.toCharArray());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, client.getDefaultScopes().getType());
    }

    @Test
    public void theWelcomePageRegistersTheFingerprint() throws Exception {
        optIn();
        assertEquals(controller.get().getString(R.string.fingerprint_succes),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
