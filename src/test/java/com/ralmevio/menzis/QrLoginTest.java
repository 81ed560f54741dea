package com.ralmevio.menzis;

import static com.ralmevio.menzis.MobileAuthTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.provider.Settings;
import android.widget.TextView;

import com.mirovel.mobile.sdk.android.internal.SdkClient;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;
import com.ralmevio.menzis.controllers.activity.DashboardActivity;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.utils.qrcode.qrcode.BarcodeCaptureActivity;
import com.ralmevio.menzis.utils.qrcode.qrcode.BarcodeCaptureActivityTest;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The QR login approval from the dashboard, against the backend replacement and the Token Server stand-in: the QR
 * button enrols a user who is not enrolled for mobile authentication and opens the scanner; the scanned web login is
 * shown for approval and the answer reaches the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class QrLoginTest {

    private static AppBackend backend;
    private static TokenServer tokenServer;
    private ActivityController<DashboardActivity> dashboard;
    private SdkClient client;
    private UserProfile profile;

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

    /** A user registered through the SDK (so not enrolled yet) is logged in and on the dashboard. */
    @Before
    public void openDashboard() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e3b1c0a9d2f4e67");
        SessionManager.getInstance().getWebServicesHelper().clear();
        SessionManager.getInstance().getAppHelper().clear();
        client = MobileAuthTest.start();
        profile = MobileAuthTest.register(client);
        SessionManager.getInstance().setInitialized(true);
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
    }

    @After
    public void close() {
        dashboard.pause().stop().destroy();
    }

    static AlertDialog dialogSaying(final String text) throws InterruptedException {
        return waitFor(() -> {
            final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing()
                    && text.equals(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()) ? dialog : null;
        });
    }

    /**
     * The QR button (it enrols a user who is not enrolled), the scanner handed a camera frame with the QR code of a web
     * login for the user, and its result back to the dashboard, which asks for approval.
     */
    static AlertDialog scanAWebLogin(final DashboardActivity dashboard, final TokenServer tokenServer) throws Exception {
        final SdkClient client = MirovelClientProvider.getClient(dashboard).getUserClient();
        shadowOf(dashboard).clickMenuItem(android.R.id.home);
        final ShadowActivity.IntentForResult scan = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(BarcodeCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        waitFor(() -> client.isAuthenticated(client.getCurrentProfile()));

        final BarcodeCaptureActivity scanner = Robolectric.buildActivity(BarcodeCaptureActivity.class, scan.intent).setup().get();
        scanner.onFrame(BarcodeCaptureActivityTest.frameOf(tokenServer.mobileAuth().createQrTransaction(client.getCurrentProfile().getProfileId())));
        shadowOf(dashboard).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return dialogSaying(dashboard.getString(R.string.qr_succes_message));
    }

    private AlertDialog scanAWebLogin() throws Exception {
        assertFalse(client.isAuthenticated(profile));
        return scanAWebLogin(dashboard.get(), tokenServer);
    }

    @Test
    public void anApprovedWebLoginGoesOnInTheBrowser() throws Exception {
        scanAWebLogin().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialogSaying(dashboard.get().getString(R.string.qr_continue_browser));
        assertEquals("accepted", tokenServer.mobileAuth().lastAnswer());
    }

    @Test
    public void aDeniedWebLoginIsDeniedAtTheServer() throws Exception {
        scanAWebLogin().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("denied", waitFor(() -> tokenServer.mobileAuth().lastAnswer()));
    }
}
