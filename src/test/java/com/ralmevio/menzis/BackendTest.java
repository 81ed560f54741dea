package com.ralmevio.menzis;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.ralmevio.menzis.services.SessionManager;

import java.util.function.BooleanSupplier;

import backend.AppBackend;
import nl.menzis.android.declareren.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * The session as the app holds it after a login (AuthGate reads it), against the servers of
 * ServerTest, for the screens after the dashboard.
 */
public abstract class BackendTest extends ServerTest {

    protected LoginSteps steps;

    /**
     * Registers a user as a new user does from the app's start (the test plays the browser that signs
     * in), which leaves the session initialized with the SDK's access token and the dashboard open.
     */
    @Before
    public void logIn() throws Exception {
        logOut();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e3b1c0a9d2f4e67");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        steps = new LoginSteps();
        steps.register("51739");
        steps.click(R.id.set_pin_button);
        steps.openDashboard();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The session is process-wide: what a test loaded (the servers' URLs, the user) goes with it.
     */
    @After
    public void logOut() {
        if (steps != null) {
            steps.close();
            steps = null;
        }
        SessionManager session = SessionManager.getInstance();
        session.getWebServicesHelper().clear();
        session.getAppHelper().clear();
        session.resetDeclaration();
        session.setInitialized(false);
    }

    /**
     * Runs the main looper until the condition holds, while the servers answer on their threads.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Runs the main looper for a second, so that an answer on its way reaches a screen already left.
     */
    protected static void letTheAnswerCome() throws InterruptedException {
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    /**
     * Shares a one-page PDF with the app, logs in and sends the form that opens with it; returns the
     * claim's number.
     */
    protected String sendPdfClaim(String invoiceNumber) throws Exception {
        steps.sharePdf(AppBackend.onePagePdf(invoiceNumber), "nota.pdf");
        steps.sendClaim(steps.logInToClaimForm("51739"), invoiceNumber);
        return backend.finishedClaims().get(backend.finishedClaims().size() - 1);
    }
}
