/*
 * Robolectric tests drive the launcher through LoginSteps, from the first start onwards:
 * registration, PIN creation checks, PIN login, logout, the wrong-PIN limit, a new process and
 * reset. They assert the screens shown, the dialogs and the token server's profiles and tokens.
 * Before each test, the Android ID is fixed and SessionManager's initialized flag and helper
 * caches are cleared. profilesBefore records the token server's profile count at that moment. The
 * server inherited from ServerTest may already hold profiles, so counts are compared as
 * differences.
 */
package com.ralmevio.menzis;

import static com.ralmevio.menzis.LoginSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.widget.TextView;

import com.ralmevio.menzis.fragments.NewPinFragment;
import com.ralmevio.menzis.fragments.PinFragment;
import com.ralmevio.menzis.fragments.TourFragment;
import com.ralmevio.menzis.models.entities.User;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.services.callbacks.UserDataLoader;

import nl.menzis.android.declareren.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Registration, PIN creation, PIN login, reset and logout from the app's start, against the backend replacement
 * and the Token Server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest extends ServerTest {

    /**
     * The PIN every test registers; 51738 differs from it only in the last digit, and 62840 and
     * 11111 differ entirely, so each of those is a wrong or refused entry.
     */
    private static final String PIN = "51739";

    /**
     * One LoginSteps per test, holding the activity controllers that close() destroys afterwards.
     */
    private final LoginSteps app = new LoginSteps();
    /**
     * Registration should raise the count by one from this value, and a reset should bring it back
     * to it.
     */
    private int profilesBefore;

    @Before
    public void setAndroidId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e3b1c0a9d2f4e67");
        // The session and its caches outlive a test in this JVM, as they would not outlive the app.
        SessionManager.getInstance().setInitialized(false);
        // Clears the helpers' caches so data loaded for a user of an earlier test is not served to
        // this one.
        SessionManager.getInstance().getWebServicesHelper().clear();
        SessionManager.getInstance().getAppHelper().clear();
        // Read after the reset above, so only this test's registrations change the difference.
        profilesBefore = tokenServer.profileCount();
    }

    @After
    public void close() {
        // Every test here starts the launcher, which close() needs because it destroys the login
        // controller without a null check.
        app.close();
    }

    @Test
    public void registrationCreatesThePinAndEndsOnTheDashboard() throws Exception {
        app.register(PIN);
        // One profile more than at the start: registration created exactly one on the token
        // server.
        assertEquals(1, tokenServer.profileCount() - profilesBefore);

        // The welcome page's button ends the login; openDashboard then waits for the launcher to
        // finish and builds the dashboard from the intent it started.
        app.click(R.id.set_pin_button);
        app.openDashboard();
    }

    @Test
    public void pinCreationRefusesAMismatchAndAPinThePolicyRefuses() throws Exception {
        app.registerUntilPinCreation();
        // Waits until the first entry is kept, so the next entry is taken as the confirmation.
        app.typeFirstPin(PIN);
        // The confirmation differs from the first PIN, so the screen reports pin_not_equal.
        app.typePin("51738");
        app.waitForNotification(R.string.pin_not_equal);

        // This entry is refused by the PIN policy, as the expected pin_validation_error shows; the
        // screen stays on NewPinFragment.
        app.typePin("11111");
        app.waitForNotification(R.string.pin_validation_error);
        assertTrue(app.shown() instanceof NewPinFragment);
    }

    @Test
    public void theRightPinOpensTheDashboardAndTheBackendCallsCarryTheToken() throws Exception {
        app.registerAndRestart(PIN);
        app.typePin(PIN);
        app.openDashboard();

        // The backend answers a call without the user's bearer token with 401; this one gets the user.
        final Object[] user = new Object[1];
        // The callback stores either the User or the Exception in the one-slot array, so the wait
        // ends on either outcome. The assertion message then shows the exception's text.
        SessionManager.getInstance().getAppHelper().loadUser(app.dashboard.get(), new UserDataLoader.UserDataCallback() {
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
        app.registerAndRestart(PIN);
        // Read before the PIN login, so the profile's access token can be looked up on the server
        // after logout.
        final String profileId = MirovelClientProvider.getClient(app.login.get()).getUserClient().getProfiles().iterator().next().getProfileId();
        app.typePin(PIN);
        app.openDashboard();

        // Back shows a dialog; its negative button keeps the dashboard open, which the next line
        // checks.
        app.dashboard.get().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        assertFalse(app.dashboard.get().isFinishing());
        shadowOf(app.dashboard.get()).clickMenuItem(R.id.log_out);
        // The positive button confirms the logout from the menu.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(() -> app.dashboard.get().isFinishing());
        assertFalse(SessionManager.getInstance().isInitialized());
        // The logout revoked the profile's access token on the server and reset the session.
        assertNull(tokenServer.accessToken(profileId));

        // The logout started the launcher again; its intent is fed to a new LoginActivity, which
        // asks for the PIN.
        app.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(app.shown() instanceof PinFragment);
    }

    @Test
    public void aWrongPinSaysSoAndTheLimitStartsTheFirstRunAgain() throws Exception {
        app.registerAndRestart(PIN);
        // Four wrong entries, attempts 1 to 4, each answered with wrong_pin.
        for (int attempt = 1; attempt < 5; attempt++) {
            app.typePin("62840");
            app.waitForNotification(R.string.wrong_pin);
        }
        // After the fourth wrong entry, the reset text warns that the next is the last attempt.
        assertEquals(app.login.get().getString(R.string.error_invalid_pin_last_attempt),
                ((TextView) app.login.get().findViewById(R.id.reset_pin_text_view)).getText().toString());

        // The fifth removes the user: the PIN screen says so, and its OK starts the first run again.
        app.typePin("62840");
        // Holds the dialog's message view across the lambda. The wait needs a showing dialog whose
        // message equals reset_pin_failure_dialog.
        final TextView[] message = new TextView[1];
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && (message[0] = ShadowDialog.getLatestDialog().findViewById(android.R.id.message)) != null
                && message[0].getText().toString().equals(app.login.get().getString(R.string.reset_pin_failure_dialog)));
        assertTrue(app.shown() instanceof PinFragment);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // The dialog's OK leads back to the first run's tour.
        waitFor(() -> app.shown() instanceof TourFragment);
    }

    @Test
    public void aNewStartOfTheAppAsksForThePinAndLogsIn() throws Exception {
        app.register(PIN);
        // The statics are reset but the app's files stay, so the fresh launcher still finds the
        // registered user.
        app.newProcess();
        app.start(null);
        assertTrue(app.shown() instanceof PinFragment);
        app.typePin(PIN);
        app.openDashboard();
    }

    @Test
    public void resetDeregistersTheUserAndStartsTheFirstRun() throws Exception {
        app.registerAndRestart(PIN);
        app.click(R.id.reset_pin_text_view);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(() -> app.shown() instanceof TourFragment);
        // The reset removed the profile, so the server count is back to its value from before the
        // test.
        assertEquals(profilesBefore, tokenServer.profileCount());
    }
}
