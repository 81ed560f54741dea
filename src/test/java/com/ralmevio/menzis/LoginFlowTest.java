package com.ralmevio.menzis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralmevio.menzis.controllers.activity.DashboardActivity;
import com.ralmevio.menzis.controllers.activity.LoginActivity;
import com.ralmevio.menzis.fragments.DashboardFragment;
import com.ralmevio.menzis.fragments.DigidHelpFragment;
import com.ralmevio.menzis.fragments.LandingFragment;
import com.ralmevio.menzis.fragments.NewPinFragment;
import com.ralmevio.menzis.fragments.PinFragment;
import com.ralmevio.menzis.fragments.TourFragment;
import com.ralmevio.menzis.fragments.WelcomeFragment;
import com.ralmevio.menzis.models.entities.User;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.services.callbacks.UserDataLoader;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.AppBackend;
import nl.menzis.android.declareren.R;
import okhttp3.Request;
import okhttp3.Response;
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
 * Registration, PIN creation, PIN login, reset and logout from the app's start, against the backend replacement
 * and the Token Server stand-in; the test plays the browser that signs the user in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    private static AppBackend backend;
    private static TokenServer tokenServer;
    private ActivityController<LoginActivity> controller;
    private ActivityController<DashboardActivity> dashboard;
    private int profilesBefore;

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

    @Before
    public void setAndroidId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e3b1c0a9d2f4e67");
        // The session and its caches outlive a test in this JVM, as they would not outlive the app.
        SessionManager.getInstance().setInitialized(false);
        SessionManager.getInstance().getWebServicesHelper().clear();
        SessionManager.getInstance().getAppHelper().clear();
        profilesBefore = tokenServer.profileCount();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        if (dashboard != null)
            dashboard.pause().stop().destroy();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 1000);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Fragment shown() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.login_fragment_container);
    }

    private void click(final int id) {
        controller.get().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String notification() {
        return ((TextView) controller.get().findViewById(R.id.notification_message_tv)).getText().toString();
    }

    /** Types a PIN on the app's keyboard; the PIN screen takes it 200 ms after the last digit. */
    private void typePin(final String pin) throws InterruptedException {
        for (char digit : pin.toCharArray()) {
            click(controller.get().getResources().getIdentifier("button_pincode_keyBoard_" + digit, "id",
                    controller.get().getPackageName()));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The SDK checks the PIN against the policy on its own threads.
        final long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    /** The login has ended: the launcher has started the dashboard in its place. */
    private void openDashboard() throws InterruptedException {
        waitFor(() -> controller.get().isFinishing());
        final Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup();
        assertTrue(dashboard.get().getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment_container) instanceof DashboardFragment);
        assertTrue(SessionManager.getInstance().isInitialized());
    }

    /** From the start to the PIN creation: the first run, DigiD's help page, the sign-in and its redirect. */
    private void registerUntilPinCreation() throws Exception {
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        waitFor(() -> shown() instanceof TourFragment);
        click(R.id.skip_button);
        assertTrue(shown() instanceof LandingFragment);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(R.id.login_button);
        click(R.id.user_terms_button);
        assertTrue(shown() instanceof DigidHelpFragment);
        click(R.id.continue_button);

        // The SDK opens the sign-in page in the browser; the browser follows it to the redirect URI.
        final Intent[] browser = new Intent[1];
        waitFor(() -> (browser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, browser[0].getAction());
        final okhttp3.OkHttpClient client = MirovelClientProvider.getClient(controller.get()).getUserClient().getHttpClient()
                .newBuilder().followRedirects(false).build();
        try (Response response = client.newCall(new Request.Builder().url(browser[0].getData().toString()).build()).execute()) {
            assertEquals(302, response.code());
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(response.header("Location"))));
        }
        waitFor(() -> shown() instanceof NewPinFragment);
    }

    @Test
    public void registrationCreatesThePinAndEndsOnTheDashboard() throws Exception {
        registerUntilPinCreation();
        typePin("51739");
        typePin("51739");
        waitFor(() -> shown() instanceof WelcomeFragment);
        assertEquals(1, tokenServer.profileCount() - profilesBefore);

        click(R.id.set_pin_button);
        openDashboard();
    }

    @Test
    public void pinCreationRefusesAMismatchAndAPinThePolicyRefuses() throws Exception {
        registerUntilPinCreation();
        typePin("51739");
        typePin("51738");
        assertEquals(controller.get().getString(R.string.pin_not_equal), notification());

        typePin("11111");
        assertEquals(controller.get().getString(R.string.pin_validation_error), notification());
        assertTrue(shown() instanceof NewPinFragment);
    }

    /** Registers a user with the PIN 51739, then starts the app again: the PIN screen shows. */
    private void registerAndRestart() throws Exception {
        registerUntilPinCreation();
        typePin("51739");
        typePin("51739");
        waitFor(() -> shown() instanceof WelcomeFragment);
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        waitFor(() -> shown() instanceof PinFragment);
    }

    @Test
    public void theRightPinOpensTheDashboardAndTheBackendCallsCarryTheToken() throws Exception {
        registerAndRestart();
        typePin("51739");
        openDashboard();

        // The backend answers 401 to a call without the user's bearer token.
        final Object[] user = new Object[1];
        SessionManager.getInstance().getAppHelper().clear();
        SessionManager.getInstance().getAppHelper().loadUser(dashboard.get(), new UserDataLoader.UserDataCallback() {
            @Override
            public void onUserData(User data) {
                user[0] = data;
            }

            @Override
            public void onError(Exception e) {
                user[0] = e;
            }
        });
        waitFor(() -> user[0] != null);
        assertTrue(String.valueOf(user[0]), user[0] instanceof User);
    }

    @Test
    public void logoutFromTheDashboardRevokesTheTokenAndAsksForThePin() throws Exception {
        registerAndRestart();
        final String profileId = MirovelClientProvider.getClient(controller.get()).getUserClient().getProfiles().iterator().next().getProfileId();
        typePin("51739");
        openDashboard();

        dashboard.get().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        assertFalse(dashboard.get().isFinishing());
        shadowOf(dashboard.get()).clickMenuItem(R.id.log_out);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(() -> dashboard.get().isFinishing());
        assertFalse(SessionManager.getInstance().isInitialized());
        assertNull(tokenServer.accessToken(profileId));

        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(LoginActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        waitFor(() -> shown() instanceof PinFragment);
    }

    @Test
    public void aWrongPinSaysSoAndTheLimitStartsTheFirstRunAgain() throws Exception {
        registerAndRestart();
        for (int attempt = 1; attempt < 5; attempt++) {
            typePin("62840");
            assertEquals(controller.get().getString(R.string.wrong_pin), notification());
        }
        assertEquals(controller.get().getString(R.string.error_invalid_pin_last_attempt),
                ((TextView) controller.get().findViewById(R.id.reset_pin_text_view)).getText().toString());

        typePin("62840");
        waitFor(() -> shown() instanceof TourFragment);
    }

    @Test
    public void resetDeregistersTheUserAndStartsTheFirstRun() throws Exception {
        registerAndRestart();
        click(R.id.reset_pin_text_view);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(() -> shown() instanceof TourFragment);
        assertEquals(profilesBefore, tokenServer.profileCount());
    }
}
