/*
 * These steps drive LoginActivity, DashboardActivity and DeclarationActivity through Robolectric
 * ActivityControllers held in the three fields, so each step can destroy and replace the instance
 * before it. Every wait goes through waitFor, which polls a condition while idling the main
 * looper. That way, work posted from server and SDK threads runs on the test thread. Registration
 * goes from the tour to the browser intent. The intent's URL is fetched with redirects off, and
 * the Location header is handed back to the launcher as a new intent. newProcess resets statics by
 * reflection to imitate a fresh process. SharingApp, sharePdf, logInToClaimForm and sendClaim
 * cover a PDF shared into the app. start must run before close.
 */
package com.ralmevio.menzis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mirovel.mobile.sdk.android.internal.storage.db.MirovelContentProvider;
import com.ralmevio.menzis.controllers.activity.DashboardActivity;
import com.ralmevio.menzis.controllers.activity.DeclarationActivity;
import com.ralmevio.menzis.controllers.activity.LoginActivity;
import com.ralmevio.menzis.fragments.DashboardFragment;
import com.ralmevio.menzis.fragments.DeclarationOverviewFragment;
import com.ralmevio.menzis.fragments.DigidHelpFragment;
import com.ralmevio.menzis.fragments.LandingFragment;
import com.ralmevio.menzis.fragments.NewPinFragment;
import com.ralmevio.menzis.fragments.PinFragment;
import com.ralmevio.menzis.fragments.SplashFragment;
import com.ralmevio.menzis.fragments.TourFragment;
import com.ralmevio.menzis.fragments.WelcomeFragment;
import com.ralmevio.menzis.handlers.PinCreationHandler;
import com.ralmevio.menzis.handlers.PinLoginHandler;
import com.ralmevio.menzis.services.SessionManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import nl.menzis.android.declareren.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A user's steps through the login jobs, from the app's start, for the tests and StartApp; it plays the browser that
 * signs the user in at the Token Server stand-in, and the app that shares a PDF with the launcher.
 */
final class LoginSteps {

    /**
     * Replaced on each start; shown, click, typePin and waitForNotification all read this
     * launcher.
     */
    ActivityController<LoginActivity> login;
    /**
     * Built only by openDashboard, which destroys the previous one first.
     */
    ActivityController<DashboardActivity> dashboard;
    /**
     * Built only by sendClaim.
     */
    ActivityController<DeclarationActivity> claim;

    /** Runs the main looper until the condition holds, while the servers answer on their threads. */
    static void waitFor(final BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each sleep, so one that already holds returns at once.
        // Otherwise there are up to 1000 rounds of 10 ms plus idling, about ten seconds, before
        // "timed out" fails the test.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 1000);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the launcher (or hands it the intent) and waits until the SDK client has answered. */
    void start(final Intent intent) throws InterruptedException {
        // Destroys the previous launcher before building the next, as a restart of the app would.
        if (login != null)
            login.pause().stop().destroy();
        login = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        // Null means no fragment has been added yet, and SplashFragment shows until the SDK client
        // has answered, so both keep the wait going.
        waitFor(() -> shown() != null && !(shown() instanceof SplashFragment));
    }

    Fragment shown() {
        // Null until the launcher has put a fragment in the container.
        return login.get().getSupportFragmentManager().findFragmentById(R.id.login_fragment_container);
    }

    void click(final int id) {
        login.get().findViewById(id).performClick();
        // Idling after the click runs the work the click posted, before the next step looks at the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a PIN on the app's keyboard; the PIN creation takes it 200 ms after the last digit. */
    void typePin(final String pin) {
        for (char digit : pin.toCharArray()) {
            // Each character is mapped to a key by resource name; for example, '5' becomes
            // button_pincode_keyBoard_5. So the PIN may only hold characters that have such a key.
            click(login.get().getResources().getIdentifier("button_pincode_keyBoard_" + digit, "id", login.get().getPackageName()));
        }
        // Advancing the looper's clock by 200 ms runs the PIN creation's delayed pickup of the
        // typed digits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Types the first PIN of the PIN creation and waits until the SDK's policy check has let the app keep it. */
    void typeFirstPin(final String pin) throws Exception {
        typePin(pin);
        // Reads the private field pin of the static PinHolder by reflection; a non-null value
        // means the first entry has been kept.
        final Field kept = PinCreationHandler.PinHolder.class.getDeclaredField("pin");
        kept.setAccessible(true);
        waitFor(() -> {
            try {
                return kept.get(PinCreationHandler.pinHolder) != null;
            } catch (IllegalAccessException e) {
                // BooleanSupplier cannot throw checked exceptions, so the reflective failure is
                // wrapped.
                throw new IllegalStateException(e);
            }
        });
    }

    /** Waits until the screen's notification shows the text. */
    void waitForNotification(final int text) throws InterruptedException {
        final View view = login.get().findViewById(R.id.notification_view);
        final TextView message = login.get().findViewById(R.id.notification_message_tv);
        // The view and the message are looked up once; the wait needs the notification shown and
        // its text equal to the resource's string.
        waitFor(() -> view.isShown() && message.getText().toString().equals(login.get().getString(text)));
    }

    /** From the first start to the PIN creation: the tour, the landing page, the terms, DigiD's help, the sign-in. */
    void registerUntilPinCreation() throws Exception {
        start(null);
        assertTrue(shown() instanceof TourFragment);
        click(R.id.skip_button);
        assertTrue(shown() instanceof LandingFragment);
        // The landing page may show a dialog first; the login button is clicked only once it is
        // gone.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(R.id.login_button);
        click(R.id.user_terms_button);
        assertTrue(shown() instanceof DigidHelpFragment);
        click(R.id.continue_button);

        // The SDK opens the sign-in page in the browser; the browser follows it to the redirect URI.
        final Intent[] browser = new Intent[1];
        // The assignment inside the lambda keeps the browser intent that the continue button
        // caused the SDK to start.
        waitFor(() -> (browser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, browser[0].getAction());
        // The SDK client's own HTTP client, rebuilt with redirects off, so the 302's Location can
        // be read rather than followed.
        final OkHttpClient client = MirovelClientProvider.getClient(login.get()).getUserClient().getHttpClient()
                .newBuilder().followRedirects(false).build();
        try (Response response = client.newCall(new Request.Builder().url(browser[0].getData().toString()).build()).execute()) {
            assertEquals(302, response.code());
            // The redirect URI reaches the running launcher as a new VIEW intent, as a browser
            // would hand it back.
            login.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(response.header("Location"))));
        }
        waitFor(() -> shown() instanceof NewPinFragment);
    }

    /** Registers a user with the PIN, up to the welcome page. */
    void register(final String pin) throws Exception {
        registerUntilPinCreation();
        typeFirstPin(pin);
        typePin(pin);
        // The second entry confirms the PIN; the welcome page shows once the registration is
        // complete.
        waitFor(() -> shown() instanceof WelcomeFragment);
    }

    /** Registers a user with the PIN and starts the app again: the PIN screen shows. */
    void registerAndRestart(final String pin) throws Exception {
        register(pin);
        start(null);
        // A registered user makes the restarted launcher open on the PIN screen.
        assertTrue(shown() instanceof PinFragment);
    }

    /**
     * Imitates a new start of the app's process after the user has left it: the statics that a new process would not
     * have are reset and the SDK's content provider is created again; the app's files stay.
     */
    void newProcess() throws Exception {
        close();
        // Nulling the controllers after closing them keeps a later close or openDashboard from
        // destroying them twice; the next start builds a new launcher.
        login = null;
        dashboard = null;
        claim = null;
        // The SDK's work still running (a config refresh) ends first, as it would before the process ends.
        waitForSdkWork();
        setStatic(LoginActivity.class, "startedClient", null);
        setStatic(MirovelClientProvider.class, "client", null);
        setStatic(MirovelContentProvider.class, "password", "");
        setStatic(MirovelContentProvider.class, "uriHelper", null);
        // The singleton gets a new instance from its private no-argument constructor, rather than
        // null.
        final Constructor<SessionManager> session = SessionManager.class.getDeclaredConstructor();
        session.setAccessible(true);
        setStatic(SessionManager.class, "instance", session.newInstance());
        PinCreationHandler.pinHolder = null;
        PinLoginHandler.authCallback = null;
        // Creates the SDK's provider again under its authority, so its onCreate runs as at a
        // process start.
        Robolectric.setupContentProvider(MirovelContentProvider.class, "nl.menzis.android.declareren.mirovel");
    }

    /** Waits until the SDK's work still running (a config refresh) has ended. */
    static void waitForSdkWork() throws InterruptedException {
        // Only RUNNABLE threads count, so pooled threads waiting for work do not hold up the wait.
        // A thread in socket I/O reports RUNNABLE, so an HTTP call in flight does hold it up.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> thread.getState() == Thread.State.RUNNABLE
                && (thread.getName().startsWith("RxCachedThreadScheduler") || thread.getName().startsWith("OkHttp"))));
    }

    /**
     * Works for static fields only, as the value is set with a null owner instance.
     */
    private static void setStatic(final Class<?> owner, final String name, final Object value) throws Exception {
        final Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * The provider of the app that shares a PDF: a file in its cache folder, with its display name.
     */
    public static final class SharingApp extends ContentProvider {
        private File file(final Uri uri) {
            return new File(getContext().getCacheDir(), "shared/" + uri.getLastPathSegment());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
            // Ignores the projection and selection and answers one row, whose display name is the
            // URI's last segment.
            final MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(final Uri uri, final String mode) throws FileNotFoundException {
            // Read-only; it throws FileNotFoundException if sharePdf has not written the file.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(final Uri uri) {
            return "application/pdf";
        }

        @Override
        public Uri insert(final Uri uri, final ContentValues values) {
            // The share only reads, so writes are refused.
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Another app shares the PDF with the app: the share intent, with the file's content URI, resolves to the
     * launcher, which starts with it (a registered user: the PIN screen).
     */
    void sharePdf(final byte[] pdf, final String name) throws Exception {
        // Created under the authority sharing.app, which the URI below names, so reads of that URI
        // reach this provider.
        final SharingApp sharingApp = Robolectric.buildContentProvider(SharingApp.class).create("sharing.app").get();
        final Uri uri = Uri.parse("content://sharing.app/" + name);
        // The shared folder does not exist in a fresh cache, so it is made before the write.
        sharingApp.file(uri).getParentFile().mkdirs();
        Files.write(sharingApp.file(uri).toPath(), pdf);
        final Intent share = new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri);
        // Checks through the package manager that the share intent resolves to LoginActivity.
        assertEquals(LoginActivity.class.getName(), share.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        start(share);
    }

    /**
     * Logs in with the PIN after a share: the launcher starts the dashboard and over it the new-claim form, whose
     * intent this returns.
     */
    Intent logInToClaimForm(final String pin) throws InterruptedException {
        typePin(pin);
        waitFor(() -> login.get().isFinishing());
        // The form's intent is taken here, and openDashboard takes the dashboard's after it; the
        // order of these two reads matters.
        final Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeclarationActivity.class.getName(), form.getComponent().getClassName());
        openDashboard();
        return form;
    }

    /**
     * Starts the new-claim form: once it shows the insured, sends the claim with the description; the overview
     * shows.
     */
    DeclarationActivity sendClaim(final Intent form, final String description) throws InterruptedException {
        claim = Robolectric.buildActivity(DeclarationActivity.class, form).setup();
        final DeclarationActivity activity = claim.get();
        // The spinner may not exist yet, so it is checked for null before isShown.
        waitFor(() -> activity.findViewById(R.id.assure_name_spinner) != null && activity.findViewById(R.id.assure_name_spinner).isShown());
        ((EditText) activity.findViewById(R.id.declaration_description_value_text_view)).setText(description);
        activity.findViewById(R.id.start_new_declaration_button).performClick();
        // After the send button, the overview fragment replaces the form in the container.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.declaration_fragment_container) instanceof DeclarationOverviewFragment);
        return activity;
    }

    /** The login has ended: the launcher has started the dashboard in its place. */
    void openDashboard() throws InterruptedException {
        waitFor(() -> login.get().isFinishing());
        final Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent the finishing launcher started must be for DashboardActivity.
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        if (dashboard != null)
            dashboard.pause().stop().destroy();
        dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup();
        // The dashboard fragment is in place right after setup, and the session reports itself
        // initialized.
        assertTrue(dashboard.get().getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment_container) instanceof DashboardFragment);
        assertTrue(SessionManager.getInstance().isInitialized());
    }

    void close() {
        // The login controller is destroyed unconditionally, so start must have run; the dashboard
        // and the claim are destroyed only if built.
        login.pause().stop().destroy();
        if (dashboard != null)
            dashboard.pause().stop().destroy();
        if (claim != null)
            claim.pause().stop().destroy();
    }
}
