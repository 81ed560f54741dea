package com.ralmevio.menzis;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.ralmevio.menzis.controllers.activity.LoginActivity;
import com.ralmevio.menzis.managers.DeclarationUploader;
import com.ralmevio.menzis.models.entities.Declaration;
import com.ralmevio.menzis.services.SessionManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.AppBackend;
import nl.menzis.android.declareren.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import tokenserver.TokenServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The backend replacement and the Token Server stand-in on free ports, and the session as the app
 * holds it after a login (AuthGate reads it), for the screens after the dashboard.
 */
public abstract class BackendTest {

    protected static AppBackend backend;
    private static TokenServer tokenServer;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new AppBackend(0);
        backend.start();
        System.setProperty("backend.url", backend.url());
        tokenServer = new TokenServer("nl.menzis.android.declareren");
        System.setProperty("token.server.url", tokenServer.start(0));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        tokenServer.stop();
    }

    /**
     * Registers a user as a new user does from the app's start (the test plays the browser that signs
     * in), which leaves the session initialized with the SDK's access token.
     */
    @Before
    public void logIn() throws Exception {
        logOut();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e3b1c0a9d2f4e67");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        waitFor(() -> login.get().findViewById(R.id.skip_button) != null);
        click(login.get().findViewById(R.id.skip_button));
        // The landing page loads the user config first.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        for (int id : new int[] {R.id.login_button, R.id.user_terms_button, R.id.continue_button}) {
            click(login.get().findViewById(id));
        }
        Intent[] browser = new Intent[1];
        waitFor(() -> (browser[0] = shadowOf(app).getNextStartedActivity()) != null);
        OkHttpClient client = MirovelClientProvider.getClient(app).getUserClient().getHttpClient().newBuilder()
                .followRedirects(false).build();
        try (Response response = client.newCall(new Request.Builder().url(browser[0].getData().toString()).build()).execute()) {
            login.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(response.header("Location"))));
        }
        for (int i = 0; i < 2; i++) {
            waitFor(() -> login.get().findViewById(R.id.button_pincode_keyBoard_5) != null);
            for (char digit : "51739".toCharArray()) {
                click(login.get().findViewById(app.getResources().getIdentifier("button_pincode_keyBoard_" + digit, "id", app.getPackageName())));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            long until = System.currentTimeMillis() + 500;
            waitFor(() -> System.currentTimeMillis() > until);
        }
        waitFor(() -> login.get().findViewById(R.id.set_pin_button) != null);
        click(login.get().findViewById(R.id.set_pin_button));
        assertTrue(SessionManager.getInstance().isInitialized());
        login.pause().stop().destroy();
        // The login opened the dashboard; the tests start their screens from there.
        shadowOf(app).clearNextStartedActivities();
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
     * Sends a claim with a one-page PDF through the app's uploader and returns its number.
     */
    protected static String sendPdfClaim(String invoiceNumber) throws InterruptedException {
        Declaration declaration = SessionManager.getInstance().getDeclaration();
        declaration.setAttachmentPdf(AppBackend.onePagePdf(invoiceNumber), "nota.pdf");
        declaration.setInvoiceNumber(invoiceNumber);
        boolean[] done = new boolean[1];
        new DeclarationUploader().upload(RuntimeEnvironment.getApplication(), declaration, new DeclarationUploader.UploadCallback() {
            @Override
            public void onFailure(Exception e) {
                throw new AssertionError(e.getMessage());
            }

            @Override
            public void onSuccess() {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        SessionManager.getInstance().resetDeclaration();
        return backend.finishedClaims().get(backend.finishedClaims().size() - 1);
    }
}
