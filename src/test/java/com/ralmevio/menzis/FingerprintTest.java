/*
 * Drives the login activity under Robolectric through the fingerprint opt-in on the welcome page
 * and the fingerprint login on a later start. Every test begins from registerUser, which resets
 * the session, registers a user through the SDK client and leaves the welcome page shown with that
 * user enrolled. optIn and startAtTheFingerprintScreen build on each other, so any test that needs
 * the fingerprint screen first goes through a full opt-in. Each step that depends on background
 * work polls with waitFor. close tears down whichever activity the controller holds when the test
 * ends.
 */
package com.ralmevio.menzis;

import static com.ralmevio.menzis.MobileAuthTest.PIN;
import static com.ralmevio.menzis.MobileAuthTest.sensor;
import static com.ralmevio.menzis.MobileAuthTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.mirovel.mobile.sdk.android.internal.SdkClient;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;
import com.ralmevio.menzis.controllers.activity.DashboardActivity;
import com.ralmevio.menzis.controllers.activity.LoginActivity;
import com.ralmevio.menzis.fragments.LoginFingerprintFragment;
import com.ralmevio.menzis.fragments.PinFragment;
import com.ralmevio.menzis.fragments.TourFragment;
import com.ralmevio.menzis.fragments.WelcomeFragment;
import com.ralmevio.menzis.services.SessionManager;

import java.time.Duration;

import androidkeystore.AndroidKeyStore;
import nl.menzis.android.declareren.R;

import org.junit.After;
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
public class FingerprintTest extends ServerTest {

    /**
     * Reassigned by startAtTheFingerprintScreen when the app is started a second time, so shown
     * and close always act on the activity that is currently running.
     */
    private ActivityController<LoginActivity> controller;
    /**
     * The SDK's user client, taken from the running activity once the tour shows. It is not
     * replaced when the activity is restarted, and the opt-in assertions read it.
     */
    private SdkClient client;

    /** The device's key store holds the fingerprint's keys. */
    @BeforeClass
    public static void installKeyStore() {
        // Runs once for the class, before any activity or SDK client is created, so the keys made
        // during the opt-in have a key store to go to.
        AndroidKeyStore.install();
    }

    /** A user registered through the SDK, who is the authenticated user; the app is at the welcome page. */
    @Before
    public void registerUser() throws Exception {
        // Set before the activity is built, so every test in the class starts with the same fixed
        // ID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e3b1c0a9d2f4e67");
        // Starts each test logged out. theNextStartLogsInWithTheFingerprint relies on this flag
        // staying false until the fingerprint succeeds.
        SessionManager.getInstance().setInitialized(false);
        // The web services and user config of another test's backend may be cached.
        SessionManager.getInstance().getWebServicesHelper().clear();
        SessionManager.getInstance().getAppHelper().clear();
        // Called before the activity is set up, so the app finds the sensor from its first screen.
        MobileAuthTest.fingerprintSensor();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // The launcher's start of the SDK client ends before the registration begins.
        waitFor(() -> shown() instanceof TourFragment);
        // Taken only after the tour shows, which is when the SDK client has finished starting.
        client = MirovelClientProvider.getClient(controller.get()).getUserClient();
        final UserProfile profile = MobileAuthTest.register(client);
        // Calling onDestroy2 and then draining the main looper takes the activity from the tour to
        // the welcome page for the newly registered user; the assertion below checks this.
        controller.get().onDestroy2();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof WelcomeFragment);
        // The welcome page enrols the user for mobile authentication.
        waitFor(() -> client.isAuthenticated(profile));
    }

    /**
     * The controller may hold the second activity built by startAtTheFingerprintScreen. That
     * method already destroyed the first one, so each activity is torn down exactly once.
     */
    @After
    public void close() throws InterruptedException {
        controller.pause().stop().destroy();
        // The SDK's work still running (a config refresh) would write to the next test's database: it ends first.
        LoginSteps.waitForSdkWork();
    }

    /**
     * Returns null while the container is empty. instanceof is then false, so the waits built on
     * this method keep polling instead of throwing.
     */
    private Fragment shown() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.login_fragment_container);
    }

    /**
     * The welcome page registers the fingerprint, the SDK asking for the PIN first (typed on the PIN screen), and
     * makes it the preferred authenticator.
     */
    private void optIn() throws InterruptedException {
        // Starts from the welcome page that registerUser leaves. The click brings up the PIN
        // screen the SDK needs before it registers the fingerprint.
        controller.get().findViewById(R.id.set_fingerprint_button).performClick();
        waitFor(() -> shown() instanceof PinFragment);
        typePin(PIN);
        // The welcome page was already shown before the click, so the wait also requires the
        // result dialog to be showing. The null check covers the time before any dialog exists.
        waitFor(() -> shown() instanceof WelcomeFragment && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, client.getDefaultScopes().getType());
    }

    private void typePin(final String pin) {
        // Each character names its key: digit 4 clicks the view with id button_pincode_keyBoard_4.
        // A character with no such key makes getIdentifier return 0 and findViewById return null,
        // and the click then throws, so a pin must contain only digits.
        for (char digit : pin.toCharArray()) {
            controller.get().findViewById(controller.get().getResources().getIdentifier("button_pincode_keyBoard_" + digit,
                    "id", controller.get().getPackageName())).performClick();
        }
        // Runs the main-looper tasks that fall due within the next 200 ms of Robolectric's clock.
        // This lets work posted after the last digit finish before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * The opt-in's PIN screen is the enrolment's, without the reset link. A wrong PIN during the opt-in counts as a
     * failed attempt: the PIN screen says so and asks again.
     */
    @Test
    public void aWrongPinDuringTheOptInIsCountedAndAskedAgain() throws Exception {
        controller.get().findViewById(R.id.set_fingerprint_button).performClick();
        waitFor(() -> shown() instanceof PinFragment);
        // The opt-in's PIN screen has its own toolbar title, and the next check confirms that the
        // reset link is hidden.
        assertEquals("Vingerafdruk koppelen", ((Toolbar) controller.get().findViewById(R.id.frag_pin_toolbar)).getTitle().toString());
        assertFalse(controller.get().findViewById(R.id.reset_pin_text_view).isShown());
        // A PIN other than PIN. The wait below expects the wrong_pin message, and afterwards the
        // same screen accepts the right PIN.
        typePin("62840");
        final TextView message = controller.get().findViewById(R.id.notification_message_tv);
        waitFor(() -> message.isShown() && message.getText().toString().equals(controller.get().getString(R.string.wrong_pin)));
        assertTrue(shown() instanceof PinFragment);
        typePin(PIN);
        waitFor(() -> shown() instanceof WelcomeFragment && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, client.getDefaultScopes().getType());
    }

    /** The fifth wrong PIN during the opt-in removes the user: "Pincode gebruiken" then starts the first run. */
    @Test
    public void theOptInsPinLimitLeadsToTheFirstRun() throws Exception {
        controller.get().findViewById(R.id.set_fingerprint_button).performClick();
        waitFor(() -> shown() instanceof PinFragment);
        // The 0 key is used as a readiness signal. After each wrong attempt the loop waits for it
        // to be enabled again, so the next digits are not typed while the keypad is off.
        final View digit = controller.get().findViewById(controller.get().getResources().getIdentifier("button_pincode_keyBoard_0",
                "id", controller.get().getPackageName()));
        // attempt runs from 1 to 4, giving four wrong PINs with a wait after each. The fifth comes
        // after the loop without a wait, because it ends the PIN screen.
        for (int attempt = 1; attempt < 5; attempt++) {
            typePin("62840");
            waitFor(digit::isEnabled);
        }
        typePin("62840");
        waitFor(() -> shown() instanceof WelcomeFragment && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        // button2 is the dialog's negative button. Closing the dialog leaves the welcome page's
        // set_pin_button free to click.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        controller.get().findViewById(R.id.set_pin_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tour shows that the first run starts again once the fifth wrong PIN has removed the
        // user.
        assertTrue(shown() instanceof TourFragment);
    }

    /** A finger on the sensor, once the SDK listens to it. */
    static void touch(final Runnable finger) throws InterruptedException {
        // Runs the finger again and again until it stops throwing IllegalStateException, which
        // counts as the SDK not listening yet. Any other exception escapes the lambda and fails
        // the test.
        waitFor(() -> {
            try {
                finger.run();
                return true;
            } catch (final IllegalStateException notListening) {
                return false;
            }
        });
    }

    @Test
    public void theWelcomePageRegistersTheFingerprint() throws Exception {
        optIn();
        // The success dialog opened at the end of optIn is still the latest dialog, and its
        // message must be fingerprint_succes.
        assertEquals(controller.get().getString(R.string.fingerprint_succes),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** After the opt-in the next start asks for the fingerprint. */
    private void startAtTheFingerprintScreen() throws InterruptedException {
        // The opt-in makes the fingerprint the preferred authenticator, so a fresh activity opens
        // at the fingerprint login.
        optIn();
        // The first activity is destroyed here before the controller is reassigned, so close only
        // has to tear down the second.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // The wait requires the touchSensor view to be visible as well as the fragment to be
        // shown, so the touch calls start only once the sensor prompt is on screen.
        waitFor(() -> shown() instanceof LoginFingerprintFragment
                && controller.get().findViewById(R.id.touchSensor).getVisibility() == View.VISIBLE);
    }

    /** An unknown finger is told to try again, a recognised one logs in. */
    @Test
    public void theNextStartLogsInWithTheFingerprint() throws Exception {
        startAtTheFingerprintScreen();

        touch(() -> sensor().authenticationFails());
        // The main looper is drained so the failed attempt's handling has run before the message
        // text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("probeer opnieuw!", ((TextView) controller.get().findViewById(R.id.notification_message_tv)).getText().toString());
        // A failed finger leaves the session uninitialised, the state registerUser set at the
        // start.
        assertFalse(SessionManager.getInstance().isInitialized());

        touch(() -> sensor().authenticationSucceeds());
        // The session becomes initialised only when the login ends. The dashboard is then the next
        // activity the application was asked to start.
        waitFor(() -> SessionManager.getInstance().isInitialized());
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void usePinFallsBackToThePinScreen() throws Exception {
        startAtTheFingerprintScreen();
        // Clicking login_finger on the fingerprint screen hands the login over to the PIN screen.
        controller.get().findViewById(R.id.login_finger).performClick();
        waitFor(() -> shown() instanceof PinFragment);
    }

    /** Reset, as from the PIN screen: once confirmed the user is deregistered and the first run starts again. */
    @Test
    public void resetDeregistersTheUser() throws Exception {
        startAtTheFingerprintScreen();
        // Counted after the opt-in, so the count includes this test's user. The reset must lower
        // the tokenServer's count by exactly one.
        final int profiles = tokenServer.profileCount();
        controller.get().findViewById(R.id.reset_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The tour appears once the deregistration has finished and the first run begins again.
        waitFor(() -> shown() instanceof TourFragment);
        assertEquals(profiles - 1, tokenServer.profileCount());
    }
}
