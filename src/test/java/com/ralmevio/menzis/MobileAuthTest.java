/*
 * Robolectric tests of push mobile authentication use the SDK client from MirovelClientProvider
 * against a TokenServer that the class starts once. The server's URL goes into the
 * token.server.url system property before any client is built. Each test fixes the Android ID,
 * starts the client and waits for its first answer. It then registers a user through the sign-in
 * redirect and PinCreationHandler, and enrols it, before the push steps. Done turns any SDK
 * callback into value, error and finished. waitFor polls a supplier while idling the main looper,
 * so the SDK's and the server's threads can deliver their results. Each SDK call gets its own
 * Done.
 */
package com.ralmevio.menzis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import app.callback.DeleteCallback;
import app.callback.LoadCallback;
import app.callback.PairResultCallback;
import app.callback.RefreshCallback;
import app.callback.ResultCallback;
import app.callback.ValueCallback;
import app.callback.ValueSetCallback;
import app.callback.error.ChangeError;
import app.callback.error.DeviceError;
import app.callback.error.EnrollmentError;
import app.callback.error.ImportError;
import app.callback.error.ResetError;
import app.callback.error.SyncError;
import app.callback.error.UpdateError;

import com.google.firebase.messaging.RemoteMessage;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationFingerprintRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationPinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.AcceptDenyCallback;
import com.mirovel.mobile.sdk.android.handlers.request.callback.FingerprintCallback;
import com.mirovel.mobile.sdk.android.handlers.request.callback.PinCallback;
import com.mirovel.mobile.sdk.android.internal.SdkClient;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.AuthenticationAttemptCounter;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.MobileAuthWithPushRequest;
import com.mirovel.mobile.sdk.android.model.entity.MobileAuthenticationRequest;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;
import com.ralmevio.menzis.handlers.PinCreationHandler;
import com.ralmevio.menzis.handlers.PinLoginHandler;
import com.ralmevio.menzis.handlers.RegistrationCallbackHandler;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import androidkeystore.AndroidKeyStore;
import app.callback.error.BaseError;
import okhttp3.Request;
import okhttp3.Response;
import tokenserver.TokenServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * Push mobile authentication, which the app does not call, as the SDK client that the app builds (MirovelClientProvider)
 * does it against the Token Server stand-in: push enrolment and its token refresh, push requests handed in as Firebase
 * messages, plain, with the PIN and with the fingerprint, and the list of pending requests. A user is registered
 * and enrolled through the SDK first.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileAuthTest {

    /**
     * The PIN the user is registered with; 24680 differs from it, so it is a wrong entry.
     */
    static final String PIN = "51739";
    private static TokenServer tokenServer;
    /**
     * A client fetched fresh for each test by startClient.
     */
    private SdkClient client;

    /** Records what one SDK call reported, whichever callback it takes. */
    static final class Done implements LoadCallback, DeleteCallback, RefreshCallback, ValueCallback,
            ValueSetCallback, ResultCallback, PairResultCallback {
        /**
         * Set last in done(), after value and error, so a wait on finished sees both.
         */
        boolean finished;
        BaseError error;
        /**
         * Holds the CustomInfo, the set of push requests or the UserProfile, depending on the
         * success callback; null for a plain success.
         */
        Object value;

        private void done(final Object value, final BaseError error) {
            this.value = value;
            this.error = error;
            finished = true;
        }

        @Override public void onSuccess() { done(null, null); }
        @Override public void onSuccess(final CustomInfo info) { done(info, null); }
        @Override public void onSuccess(final Set<MobileAuthWithPushRequest> requests) { done(requests, null); }
        /**
         * Keeps only the profile; register casts value back to UserProfile.
         */
        @Override public void onSuccess(final UserProfile profile, final CustomInfo info) { done(profile, null); }
        /**
         * Every error type is stored alike, so callers check error for null whichever call they
         * made.
         */
        @Override public void onError(final ResetError e) { done(null, e); }
        @Override public void onError(final ChangeError e) { done(null, e); }
        @Override public void onError(final SyncError e) { done(null, e); }
        @Override public void onError(final EnrollmentError e) { done(null, e); }
        @Override public void onError(final ImportError e) { done(null, e); }
        @Override public void onError(final DeviceError e) { done(null, e); }
        @Override public void onError(final UpdateError e) { done(null, e); }
    }

    @BeforeClass
    public static void startTokenServer() throws Exception {
        // Installed once, before the token server and any client start.
        AndroidKeyStore.install();
        tokenServer = new TokenServer("nl.menzis.android.declareren");
        // The URL that start returns becomes the system property set before any test builds a
        // client.
        System.setProperty("token.server.url", tokenServer.start(0));
    }

    @AfterClass
    public static void stopTokenServer() {
        tokenServer.stop();
    }

    @Before
    public void startClient() throws Exception {
        // The same Android ID as the login tests.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e3b1c0a9d2f4e67");
        client = start();
    }

    /** Starts the SDK client as the app builds it, as the launcher does. */
    static SdkClient start() throws InterruptedException {
        // Fetched the same way as the launcher fetches it. The listener below ends the wait on
        // either the profile set or a ValidationError, without telling which.
        final SdkClient client = MirovelClientProvider.getClient(RuntimeEnvironment.getApplication()).getUserClient();
        final Done started = new Done();
        client.registerMessageListener(new app.callback.EntitySetCallback() {
            @Override public void onSuccess(final Set<UserProfile> profiles) { started.finished = true; }
            @Override public void onError(final app.callback.error.ValidationError e) { started.finished = true; }
        });
        waitFor(() -> started.finished);
        return client;
    }

    /** Runs the main looper until the value is there, while the stand-in answers on its threads. */
    static <T> T waitFor(final Supplier<T> value) throws InterruptedException {
        // Returns the first value that is neither null nor Boolean.FALSE, so it waits for objects
        // to appear and for conditions to turn true alike. It allows 2000 rounds of 10 ms, about
        // twenty seconds, before "timed out".
        for (int i = 0; ; i++) {
            final T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            assertTrue("timed out", i < 2000);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Done await(final Done done) throws InterruptedException {
        // Returns the same Done, so callers can read error or value straight after.
        waitFor(() -> done.finished);
        return done;
    }

    /**
     * Registers a user as the app does (the browser sign-in, the PIN typed twice) and returns its profile, which is
     * then the authenticated user.
     */
    static UserProfile register(final SdkClient client) throws Exception {
        // Cleared so the wait below sees the holder of this registration, not one left by an
        // earlier test.
        PinCreationHandler.pinHolder = null;
        final Done done = new Done();
        // After this call the SDK starts a browser intent; done later receives the registered
        // profile.
        client.registerAuthorizationHandler(null, AppConstants.sharedPreferencesNames, done);
        final Intent browser = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Redirects off, so the sign-in URL's 302 Location is read and passed straight to
        // RegistrationCallbackHandler, as the app does with its redirect intent.
        try (Response response = client.getHttpClient().newBuilder().followRedirects(false).build()
                .newCall(new Request.Builder().url(browser.getData().toString()).build()).execute()) {
            RegistrationCallbackHandler.handleCallbackUri(Uri.parse(response.header("Location")));
        }
        // Waits for the holder that the registration creates for the PIN entry.
        waitFor(() -> PinCreationHandler.pinHolder);
        PinCreationHandler.pinHolder.verifyPin(PIN.toCharArray());
        // The first entry is kept once the SDK has checked it against the PIN policy.
        final long until = System.currentTimeMillis() + 500;
        // Waiting through waitFor rather than sleeping keeps the main looper idled while the first
        // entry is checked.
        waitFor(() -> System.currentTimeMillis() > until);
        // The second entry confirms the first; done then reports the profile or the error.
        PinCreationHandler.pinHolder.verifyPin(PIN.toCharArray());
        assertNull(await(done).error);
        return (UserProfile) done.value;
    }

    private UserProfile registerAndEnrol() throws Exception {
        final UserProfile profile = register(client);
        // Right after registration, isAuthenticated reports false for the profile; enrolment must
        // then report no error.
        assertFalse(client.isAuthenticated(profile));
        assertNull(await(enrol()).error);
        return profile;
    }

    private Done enrol() {
        final Done done = new Done();
        // Returned unawaited; the caller awaits it.
        client.registerAuthListener(done);
        return done;
    }

    /** Registers the fingerprint for the authenticated user: the SDK asks for the PIN first. */
    static void registerFingerprint(final SdkClient client, final UserProfile profile) throws Exception {
        // The sensor is set up before the authenticators are listed.
        fingerprintSensor();
        MirovelAuthenticator fingerprint = null;
        for (final MirovelAuthenticator authenticator : client.getScopesFor(profile)) {
            // Keeps the last authenticator whose type is 1, or null if none has it.
            if (authenticator.getType() == 1) {
                fingerprint = authenticator;
            }
        }
        final Done done = new Done();
        // A PIN request of an earlier test in this JVM may still be there.
        PinLoginHandler.authCallback = null;
        client.registerScopeChecker(fingerprint, done);
        // The SDK asks for the PIN through PinLoginHandler.authCallback; once that is set, the PIN
        // is accepted on it and done must report no error.
        waitFor(() -> PinLoginHandler.authCallback).acceptAuthenticationRequest(PIN.toCharArray());
        assertNull(await(done).error);
    }

    /** The device gets a fingerprint sensor with an enrolled finger, and a secure lock screen. */
    static void fingerprintSensor() {
        // Sets up the fingerprint feature, the detected hardware, one enrolled finger and a secure
        // lock screen.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        sensor().setIsHardwareDetected(true);
        sensor().setDefaultFingerprints(1);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
    }

    /** Robolectric's fingerprint sensor. */
    static ShadowFingerprintManager sensor() {
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
    }

    private Done push(final Map<String, String> data) {
        final Bundle bundle = new Bundle();
        // Each map entry becomes a string extra, and the RemoteMessage built from the Bundle is
        // handed to the client as a received push.
        data.forEach(bundle::putString);
        final Done done = new Done();
        client.registerDeviceHandler(new RemoteMessage(bundle), done);
        return done;
    }

    /** Push enrolment binds the token, a refresh replaces it; a plain push request is accepted and the pending list shows an open one. */
    @Test
    public void pushEnrolmentRefreshPlainRequestAndPendingList() throws Exception {
        final UserProfile profile = registerAndEnrol();
        final Done enrolled = new Done();
        // The first token is bound; the server then holds it for the profile.
        client.registerCallbackListener("push-token-1", enrolled);
        assertNull(await(enrolled).error);
        assertEquals("push-token-1", tokenServer.mobileAuth().pushToken(profile.getProfileId()));
        final Done refreshed = new Done();
        // The refresh replaces the bound token with the second one.
        client.registerAuthHandler("push-token-2", refreshed);
        assertNull(await(refreshed).error);
        assertEquals("push-token-2", tokenServer.mobileAuth().pushToken(profile.getProfileId()));

        // This handler accepts every plain request at once; complete does nothing.
        client.registerPushListener(new MobileAuthenticationRequestHandler() {
            @Override
            public void present(final MobileAuthenticationRequest request, final AcceptDenyCallback callback) {
                callback.acceptAuthenticationRequest();
            }

            @Override
            public void complete() {
            }
        });
        // The server makes a request of type PUSH and returns its message data, and the pushed
        // request is answered with accepted.
        assertNull(await(push(tokenServer.mobileAuth().createPushRequest(profile.getProfileId(), "PUSH"))).error);
        assertEquals("accepted", tokenServer.mobileAuth().lastAnswer());

        // This second request is created but never pushed, so the pending list holds just it: the
        // first was already answered.
        tokenServer.mobileAuth().createPushRequest(profile.getProfileId(), "PUSH");
        final Done pending = new Done();
        client.registerFunction(pending);
        assertEquals(1, ((Set<?>) await(pending).value).size());
    }

    /** A push request with the PIN: a wrong PIN is refused by the server and counted, the right one accepts. */
    @Test
    public void aPushRequestWithThePinCountsAWrongPin() throws Exception {
        final UserProfile profile = registerAndEnrol();
        // These carry the PIN callback and the attempt counter from the SDK's callbacks to the
        // test thread; waitFor(pin::get) returns once one is set.
        final AtomicReference<PinCallback> pin = new AtomicReference<>();
        final AtomicReference<AuthenticationAttemptCounter> next = new AtomicReference<>();
        client.registerResultListener(new MobileAuthenticationPinRequestHandler() {
            @Override
            public void startAuthentication(final MobileAuthenticationRequest request, final PinCallback callback,
                    final AuthenticationAttemptCounter counter, final EnrollmentError error) {
                pin.set(callback);
            }

            @Override
            public void onNextAttempt(final AuthenticationAttemptCounter counter) {
                next.set(counter);
            }

            @Override
            public void finish() {
            }
        });
        final Done done = push(tokenServer.mobileAuth().createPushRequest(profile.getProfileId(), "PUSH_WITH_PIN"));
        waitFor(pin::get).acceptAuthenticationRequest("24680".toCharArray());
        // The wrong PIN yields one failed attempt, and the server has recorded no answer to the
        // request.
        assertEquals(1, waitFor(next::get).getFailedAttempts());
        assertNull(tokenServer.mobileAuth().lastAnswer());

        // The same callback takes the retry; the right PIN lets the push call end with no error.
        pin.get().acceptAuthenticationRequest(PIN.toCharArray());
        assertNull(await(done).error);
        assertEquals("accepted", tokenServer.mobileAuth().lastAnswer());
    }

    /** A push request with the fingerprint: the registered fingerprint's token answers it once the finger is recognised. */
    @Test
    public void aPushRequestWithTheFingerprint() throws Exception {
        final UserProfile profile = registerAndEnrol();
        // The fingerprint is registered first, which needs the enrolled user and the PIN.
        registerFingerprint(client, profile);
        client.registerLogger(new MobileAuthenticationFingerprintRequestHandler() {
            @Override
            public void start(final MobileAuthenticationRequest request, final FingerprintCallback callback) {
                // Accepts as soon as the SDK starts the fingerprint request; the other methods do
                // nothing.
                callback.acceptAuthenticationRequest();
            }

            @Override
            public void stopListening() {
            }

            @Override
            public void retry() {
            }

            @Override
            public void finish() {
            }
        });
        final Done done = push(tokenServer.mobileAuth().createPushRequest(profile.getProfileId(), "PUSH_WITH_FINGERPRINT"));
        final long until = System.currentTimeMillis() + 500;
        // Idles the looper for 500 ms so the SDK's fingerprint request is under way before the
        // sensor reports the finger.
        waitFor(() -> System.currentTimeMillis() > until);
        sensor().authenticationSucceeds();
        assertNull(await(done).error);
        // The recognised finger answers the request, and the server records it as accepted.
        assertEquals("accepted", tokenServer.mobileAuth().lastAnswer());
    }
}
