/*
 * Runs the QR web-login approval from the dashboard against the token server and the backend that
 * ServerTest provides. openDashboard registers a fresh SDK user who is not yet enrolled and opens
 * the dashboard. scanAWebLogin taps the QR button, drives the scanner activity by hand with
 * made-up camera frames, passes the scanner's result back to the dashboard and returns the
 * approval dialog. dialogSaying, frameOf and the static scanAWebLogin take everything they need as
 * arguments, so other tests can reuse them. The two tests answer the dialog and read the answer
 * the token server recorded.
 */
package com.ralmevio.menzis;

import static com.ralmevio.menzis.MobileAuthTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.provider.Settings;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mirovel.mobile.sdk.android.internal.SdkClient;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;
import com.ralmevio.menzis.controllers.activity.DashboardActivity;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.utils.qrcode.qrcode.BarcodeCaptureActivity;

import java.util.Arrays;

import nl.menzis.android.declareren.R;
import tokenserver.TokenServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The QR login approval from the dashboard, against the backend replacement and the Token Server stand-in: the QR
 * button enrols a user who is not enrolled for mobile authentication and opens the scanner; the scanned web login is
 * shown for approval and the answer reaches the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class QrLoginTest extends ServerTest {

    /**
     * Kept as a controller so close can take the dashboard through pause, stop and destroy.
     */
    private ActivityController<DashboardActivity> dashboard;
    private SdkClient client;
    private UserProfile profile;

    /** A user registered through the SDK (so not enrolled yet) is logged in and on the dashboard. */
    @Before
    public void openDashboard() throws Exception {
        // Fixes the device's ANDROID_ID so every run sees the same value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e3b1c0a9d2f4e67");
        // SessionManager is a singleton, so both helpers are cleared to keep an earlier test's
        // session out of this login.
        SessionManager.getInstance().getWebServicesHelper().clear();
        SessionManager.getInstance().getAppHelper().clear();
        client = MobileAuthTest.start();
        // scanAWebLogin() first checks that this client and profile are not yet authenticated,
        // which is the unenrolled state the QR button has to handle.
        profile = MobileAuthTest.register(client);
        SessionManager.getInstance().setInitialized(true);
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
    }

    @After
    public void close() {
        // Ends the dashboard's lifecycle inside this test.
        dashboard.pause().stop().destroy();
    }

    static AlertDialog dialogSaying(final String text) throws InterruptedException {
        return waitFor(() -> {
            // The lambda gives null until the latest dialog is an AlertDialog that is showing with
            // exactly this message, and gives that dialog once it is; waitFor returns it.
            final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing()
                    && text.equals(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()) ? dialog : null;
        });
    }

    /** A preview frame (NV21) of the size showing the QR code of the text. */
    static byte[] frameOf(final String text, final Camera.Size size) throws Exception {
        // The code is encoded at the full preview size, so its modules span whole blocks of
        // pixels.
        final BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 is a full luminance plane followed by interleaved chroma at quarter resolution,
        // width x height x 3/2 bytes; for 640x480 that is 307200 + 153600 = 460800.
        final byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma, which makes the frame grey-scale; the loop then overwrites only
        // the luminance plane.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Dark modules get luminance 0 and light ones 255; (byte) 255 is stored as -1 but
                // reads as 255 when unsigned.
                frame[y * size.width + x] = matrix.get(x, y) ? 0 : (byte) 255;
            }
        }
        return frame;
    }

    /**
     * The QR button (it enrols a user who is not enrolled), the scanner's camera (the user allows it) handing it a
     * frame without a code and one with the QR code of a web login for the user, the camera released as the scanner
     * ends, and its result back to the dashboard, which asks for approval.
     */
    static AlertDialog scanAWebLogin(final DashboardActivity dashboard, final TokenServer tokenServer) throws Exception {
        final SdkClient client = MirovelClientProvider.getClient(dashboard).getUserClient();
        // The QR button sits in the action bar's home slot.
        shadowOf(dashboard).clickMenuItem(android.R.id.home);
        // The scanner is started for a result; its intent is kept both to build the scanner and to
        // route the result back.
        final ShadowActivity.IntentForResult scan = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(BarcodeCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The click also enrols the user in the background; waiting for authentication makes sure
        // the profile can own a QR transaction before one is created.
        waitFor(() -> client.isAuthenticated(client.getCurrentProfile()));

        // Granting the permission before setup plays the user allowing the camera, so the scanner
        // opens it without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        final ActivityController<BarcodeCaptureActivity> scanner = Robolectric.buildActivity(BarcodeCaptureActivity.class, scan.intent).setup();
        // The window creates the preview's surface, as on a device.
        final SurfaceView preview = scanner.get().findViewById(R.id.camera_preview);
        shadowOf(preview).getFakeSurfaceHolder().getCallbacks().forEach(callback -> callback.surfaceCreated(preview.getHolder()));
        // Reads the scanner's private camera field by reflection, so renaming that field breaks
        // this test.
        final Camera camera = ReflectionHelpers.getField(scanner.get(), "camera");
        assertTrue(shadowOf(camera).isPreviewing());
        final Camera.Size size = camera.getParameters().getPreviewSize();
        // An all-zero frame is black with no code in it; the scanner has to keep running.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        assertFalse("a frame without a code is skipped", scanner.get().isFinishing());
        // The token server creates a QR transaction for the current profile, and the frame carries
        // its text.
        shadowOf(camera).invokePreviewCallback(frameOf(tokenServer.mobileAuth().createQrTransaction(client.getCurrentProfile().getProfileId()), size));
        // Pausing the scanner must release the camera, which the next line checks.
        scanner.pause();
        assertTrue(shadowOf(camera).isReleased());
        // Robolectric does not deliver the result on its own, so the scanner's result code and
        // intent are passed to the dashboard by hand.
        shadowOf(dashboard).receiveResult(scan.intent, shadowOf(scanner.get()).getResultCode(), shadowOf(scanner.get()).getResultIntent());
        return dialogSaying(dashboard.getString(R.string.qr_succes_message));
    }

    private AlertDialog scanAWebLogin() throws Exception {
        // The precondition for the scan: the user is not yet enrolled when the QR button is
        // pressed.
        assertFalse(client.isAuthenticated(profile));
        return scanAWebLogin(dashboard.get(), tokenServer);
    }

    @Test
    public void anApprovedWebLoginGoesOnInTheBrowser() throws Exception {
        scanAWebLogin().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After approval, the dashboard shows a second dialog telling the user to go on in the
        // browser.
        dialogSaying(dashboard.get().getString(R.string.qr_continue_browser));
        assertEquals("accepted", tokenServer.mobileAuth().lastAnswer());
    }

    @Test
    public void aDeniedWebLoginIsDeniedAtTheServer() throws Exception {
        scanAWebLogin().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The answer reaches the server asynchronously, so it is polled until it is no longer
        // null.
        assertEquals("denied", waitFor(() -> tokenServer.mobileAuth().lastAnswer()));
    }
}
