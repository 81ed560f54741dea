/*
 * Drives the login activity under Robolectric from a cold start through the tour, the landing
 * page, the terms of use and the new-client page, against the in-memory AppBackend and a token
 * server. Each test builds the activity either directly or through start() or startAtLanding(),
 * and keeps it in the controller field so close() can tear it down and reset the login state to
 * "continue" afterwards. The backend answers on its own threads, so any step that depends on a
 * network answer polls with waitFor(), which sleeps and drains the main looper. click() drains the
 * looper once, so fragment transactions posted by a click are done before the assertions run.
 * Tests that stop a server bring it back in a finally block on the same port, so later tests can
 * still reach it.
 */
package com.ralmevio.menzis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.ralmevio.menzis.controllers.activity.LoginActivity;
import com.ralmevio.menzis.fragments.DigidHelpFragment;
import com.ralmevio.menzis.fragments.InformationDialogFragment;
import com.ralmevio.menzis.fragments.LandingFragment;
import com.ralmevio.menzis.fragments.NewClientFragment;
import com.ralmevio.menzis.fragments.TourFragment;
import com.ralmevio.menzis.fragments.UserTermsFragment;
import com.ralmevio.menzis.services.SessionManager;

import java.net.URI;
import java.util.function.BooleanSupplier;

import backend.AppBackend;
import nl.menzis.android.declareren.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The first run as the app starts it, against the backend replacement and the Token Server stand-in: the tour,
 * the landing page with its login gate, the terms of use and the new-client page.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest extends ServerTest {

    /**
     * Set by start() or directly by a test; close() calls it without a null check, and every test
     * here builds an activity.
     */
    private ActivityController<LoginActivity> controller;

    /**
     * The device's Android ID, which the SDK sends when it registers the device.
     */
    @Before
    public void setAndroidId() {
        // Runs before each test, since Robolectric gives each test a fresh application and content
        // resolver.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e3b1c0a9d2f4e67");
        // The web-service URLs cached by an earlier test class point at its backend.
        SessionManager.getInstance().getWebServicesHelper().clear();
    }

    @After
    public void close() {
        // Takes the activity down in lifecycle order. The login state is put back afterwards, so a
        // test that blocked the user does not leave the next test's landing page blocked.
        controller.pause().stop().destroy();
        backend.setLogin("continue", "");
    }

    private LoginActivity start() throws InterruptedException {
        // setup() runs create, start and resume, so the SDK start is already under way when the
        // wait begins.
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // The SDK client starts first; with no registered user the tour follows.
        waitFor(() -> shown(controller.get()) instanceof TourFragment);
        return controller.get();
    }

    private static Fragment shown(LoginActivity activity) {
        // The fragment currently in the login container; this is null before any fragment is
        // added, so instanceof checks simply fail until then.
        return activity.getSupportFragmentManager().findFragmentById(R.id.login_fragment_container);
    }

    private static void click(LoginActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the work the click posted, such as fragment transactions, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, while the backend answers on its threads.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before the first sleep, so one that already holds returns at
        // once. Each round sleeps 10 ms and then idles, so the 500-round cap fails with "timed
        // out" after about 5 seconds of sleeping.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Skips the tour and waits for the landing page's user config.
     */
    private LoginActivity startAtLanding() throws InterruptedException {
        LoginActivity activity = start();
        click(activity, R.id.skip_button);
        assertTrue(shown(activity) instanceof LandingFragment);
        // Once the latest dialog stops showing, the landing page has handled the user config
        // answer or its failure, so checks after this see the result.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    @Test
    public void tourLeadsToLanding() throws Exception {
        LoginActivity activity = start();
        assertTrue(shown(activity) instanceof TourFragment);

        // Two forward clicks reach the last tour page, where skip is hidden and proceed takes its
        // place.
        click(activity, R.id.forward_arrow);
        click(activity, R.id.forward_arrow);
        assertEquals(View.GONE, activity.findViewById(R.id.skip_button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.proceed_button).getVisibility());

        click(activity, R.id.proceed_button);
        assertTrue(shown(activity) instanceof LandingFragment);
    }

    @Test
    public void landingLetsAContinuingUserLogIn() throws Exception {
        LoginActivity activity = startAtLanding();
        // Under the default "continue" login state, the login button is enabled.
        assertTrue(activity.findViewById(R.id.login_button).isClickable());

        click(activity, R.id.help_button);
        InformationDialogFragment help = (InformationDialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof InformationDialogFragment).findFirst().get();
        assertEquals(3, ((TabLayout) help.getView().findViewById(R.id.scrollable_info_dialog_tab_layout)).getTabCount());
        help.dismiss();

        click(activity, R.id.login_button);
        assertTrue(shown(activity) instanceof UserTermsFragment);
        // Accepting the terms stores the flag in the authentication preferences and moves on to
        // the DigiD help page.
        click(activity, R.id.user_terms_button);
        assertTrue(activity.getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE)
                .getBoolean(AppConstants.userTermsAcceptedKey, false));
        assertTrue(shown(activity) instanceof DigidHelpFragment);
    }

    @Test
    public void landingBarsABlockedUser() throws Exception {
        // Set before the activity starts, so the first user config the landing page fetches
        // already says blocked.
        backend.setLogin("blocked", "");
        LoginActivity activity = startAtLanding();

        assertFalse(activity.findViewById(R.id.login_button).isClickable());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notification_view).getVisibility());
        assertEquals(activity.getString(R.string.USER_BLOCKED),
                ((TextView) activity.findViewById(R.id.notification_message_tv)).getText().toString());
    }

    @Test
    public void landingBarsLoginWithoutBackendUntilARetryReachesIt() throws Exception {
        // With the backend down, the user config call fails, so the landing page shows the
        // no-connection message and keeps login disabled.
        backend.stop();
        final LoginActivity activity;
        try {
            activity = startAtLanding();
            assertFalse(activity.findViewById(R.id.login_button).isClickable());
            assertEquals(activity.getString(R.string.errorInfo_geenConnectieServer),
                    ((TextView) activity.findViewById(R.id.notification_message_tv)).getText().toString());
        } finally {
            // A stopped HttpServer cannot be started again, so a new AppBackend is made on the
            // port taken from the old URL. Replacing the field means close() and later tests use
            // the new server.
            backend = new AppBackend(URI.create(backend.url()).getPort());
            backend.start();
        }
        // Tapping the icon retries the config call. Waiting on clickability tracks that retry
        // reaching the new backend, and full alpha shows the button no longer looks disabled.
        click(activity, R.id.notification_icon_iv);
        waitFor(() -> activity.findViewById(R.id.login_button).isClickable());
        assertEquals(1f, activity.findViewById(R.id.login_button).getAlpha(), 0f);
    }

    @Test
    public void landingLeftBeforeItsConfigCameIsNoCrash() throws Exception {
        backend.setLogin("blocked", "");
        click(start(), R.id.skip_button);
        // Recreating drops the landing page while its config call may still be running. The test
        // passes if the late answer throws nothing.
        controller.recreate();
        // Only idles the looper for about a second (roughly 100 rounds), which is well under the
        // 500-round cap.
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    @Test
    public void aFailedSdkStartOffersARetry() throws Exception {
        // Without the token server, the SDK start fails and the activity shows a dialog whose
        // positive button retries.
        tokenServer.stop();
        try {
            // The activity is built here without start(), because start() waits for the tour,
            // which a failed start never shows.
            controller = Robolectric.buildActivity(LoginActivity.class).setup();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restarted on the port from the token.server.url property before the retry is
            // clicked.
            tokenServer.start(URI.create(System.getProperty("token.server.url")).getPort());
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shown(controller.get()) instanceof TourFragment);
    }

    @Test
    public void newClientPageOpensAndCloses() throws Exception {
        LoginActivity activity = startAtLanding();
        click(activity, R.id.new_client_button);
        assertTrue(shown(activity) instanceof NewClientFragment);
        // The new-client page loads the premium calculator URL in its WebView.
        assertEquals(AppConstants.premiumCalculatorUrl, shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());

        Toolbar toolbar = activity.findViewById(R.id.frag_new_client_toolbar);
        // The toolbar's up button is found as its ImageButton child rather than by an id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton)
                toolbar.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof LandingFragment);
    }
}
