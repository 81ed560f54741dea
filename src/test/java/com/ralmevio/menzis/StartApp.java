package com.ralmevio.menzis;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmevio.menzis.controllers.activity.DeclarationActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;

import com.ralmevio.menzis.fragments.PinFragment;
import com.ralmevio.menzis.fragments.WelcomeFragment;

import androidkeystore.AndroidKeyStore;
import backend.AppBackend;
import nl.menzis.android.declareren.R;
import tokenserver.TokenServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the program: the launcher under Robolectric, with the backend replacement listening where
 * the app's backend_url setting points and the Token Server stand-in where its config model points. Prints the texts the screen it reaches shows and saves it
 * as target/start.png. Not a test: run it with mvn -B -q test -Dtest=StartApp (-Dstart.job=registration, login,
 * fingerprint, qr, claims, claims-new or share-pdf runs that job).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Depth-first walk: isShown leaves out views that are hidden themselves or under a hidden
     * ancestor, and empty texts are skipped.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void start() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.backend_url);
        // The port comes from the configured URL, not 0, because the app calls that fixed address.
        // A URL without an explicit port gives -1, and the server cannot be created.
        AppBackend backend = new AppBackend(URI.create(url).getPort());
        backend.start();
        // Must run before the first step, so the AndroidKeyStore provider is already registered
        // when the app asks for its key store or RSA generator.
        AndroidKeyStore.install();
        // The device's Android ID, which the SDK sends when it registers the device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e3b1c0a9d2f4e67");
        TokenServer tokenServer = new TokenServer(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("Token Server stand-in at "
                + tokenServer.start(URI.create(new MirovelConfigModel().getBaseUrl()).getPort()));
        try {
            // -Dstart.job=registration or login runs that job as a user would (LoginSteps), with the PIN 51739.
            final String job = System.getProperty("start.job", "");
            final LoginSteps steps = new LoginSteps();
            // All jobs starting with "claims" register just as registration does. Only login then
            // starts a new process and types the PIN; the others finish by pressing the set-PIN
            // button.
            if (job.equals("registration") || job.equals("login") || job.startsWith("claims")) {
                steps.register("51739");
                if (job.equals("login")) {
                    // A new start of the app: the SDK asks for the PIN.
                    steps.newProcess();
                    steps.start(null);
                    steps.typePin("51739");
                } else {
                    steps.click(R.id.set_pin_button);
                }
                steps.openDashboard();
            } else if (job.equals("fingerprint")) {
                // The welcome page's fingerprint opt-in (the SDK asks for the PIN first), then a start that logs in
                // with a recognised finger.
                MobileAuthTest.fingerprintSensor();
                steps.register("51739");
                steps.click(R.id.set_fingerprint_button);
                LoginSteps.waitFor(() -> steps.shown() instanceof PinFragment);
                steps.typePin("51739");
                LoginSteps.waitFor(() -> steps.shown() instanceof WelcomeFragment && ShadowDialog.getLatestDialog().isShowing());
                steps.start(null);
                // The login must show its touch sensor before the sensor reports a recognised
                // finger.
                LoginSteps.waitFor(() -> steps.login.get().findViewById(R.id.touchSensor).isShown());
                FingerprintTest.touch(() -> MobileAuthTest.sensor().authenticationSucceeds());
                steps.openDashboard();
            } else if (job.equals("qr")) {
                // From the dashboard: the QR button, the scanner's camera handing it a frame with a web login's QR code, yes.
                steps.register("51739");
                steps.click(R.id.set_pin_button);
                steps.openDashboard();
                QrLoginTest.scanAWebLogin(steps.dashboard.get(), tokenServer).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                System.out.println("Dialog: " + ((TextView) QrLoginTest.dialogSaying(steps.dashboard.get().getString(R.string.qr_continue_browser))
                        .findViewById(android.R.id.message)).getText() + " (the stand-in has the answer: " + tokenServer.mobileAuth().lastAnswer() + ")");
            } else if (job.equals("share-pdf")) {
                // Another app shares a PDF with the launcher; the login opens the new-claim form with it, which is sent.
                steps.register("51739");
                // The PDF is shared before logging in, so the login opens the claim form with it.
                steps.sharePdf(AppBackend.onePagePdf("Nota apotheek"), "nota.pdf");
                steps.sendClaim(steps.logInToClaimForm("51739"), "Apotheek maart");
            } else {
                steps.start(null);
            }
            // Takes the furthest screen reached: the claim form if share-pdf set it, else the
            // dashboard, else the login.
            Activity activity = steps.claim != null ? steps.claim.get() : steps.dashboard != null ? steps.dashboard.get() : steps.login.get();
            // -Dstart.job=claims or claims-new: after the registration, the dashboard's claim tile opens the claims.
            if (job.startsWith("claims")) {
                // "claims" clicks the overview tile and "claims-new" clicks the new-claim tile.
                // Either one only starts DeclarationActivity, so it is built and set up by hand
                // from the next started intent.
                activity.findViewById(job.equals("claims") ? R.id.linear_layout_declarations_overview_tile : R.id.linear_layout_new_declaration_tile).performClick();
                activity = Robolectric.buildActivity(DeclarationActivity.class,
                        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
                // Keeps waitFor busy for two seconds of wall time, so the claims screen can finish
                // loading before it is printed and drawn.
                final long until = System.currentTimeMillis() + 2000;
                LoginSteps.waitFor(() -> System.currentTimeMillis() > until);
            }

            View root = activity.getWindow().getDecorView();
            System.out.println("Backend replacement at " + backend.url());
            // Once a dashboard exists, the activity's class names the screen. Before that, the
            // login's shown fragment does.
            System.out.println("Screen: " + (steps.dashboard != null ? activity.getClass().getSimpleName() : steps.shown().getClass().getSimpleName()));
            printTexts(root);

            // 720 by 1280 pixels is the qualifiers' 360 by 640 dp at xhdpi's factor of 2.
            // Measuring and laying out the decor view by hand gives it that size before drawing.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start.png");
        } finally {
            backend.stop();
            tokenServer.stop();
        }
    }
}
