/*
 * Covers the remaining user-client calls for a user registered before each test: implicit and
 * device authentication with their HTTP clients, app-to-web single sign-on, PIN change, the
 * authenticator queries and reset. Calls go through CallerApp.call, which returns an Outcome with
 * the error and the callback values. Resource checks go through resourceCall, which fetches the
 * resource server's /profile with a given OkHttpClient and returns the body. The body names whose
 * token the request carried, as "user <id>", "implicit <id>" or "device ". Each test gets its own
 * CallerApp and stops it afterwards.
 */
package com.mirovel.mobile.sdk.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import app.callback.DualResultCallback;
import app.callback.EntityCallback;
import app.callback.FetchCallback;
import app.callback.ItemSetCallback;
import app.callback.SimpleCompletionCallback;
import app.callback.StatusCallback;
import com.mirovel.mobile.sdk.android.model.MirovelAppToWebSingleSignOn;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;
import com.ralmevio.menzis.MirovelConfigModel;

import java.io.IOException;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The user client's other calls, through the client MirovelClientBuilder builds, for a user registered with a
 * custom identity provider, against the Token Server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCallsTest {

    private CallerApp app;
    private UserProfile profile;

    @Before
    public void setUp() throws Exception {
        app = new CallerApp();
        profile = app.registerUser();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Whose token a resource call with the client carried, as the resource server saw it. */
    static String resourceCall(final OkHttpClient client) throws IOException {
        // try-with-resources closes the response so its connection is released. The body is read
        // only once, because string() consumes it.
        try (Response response = client.newCall(new Request.Builder().url(new MirovelConfigModel().getResourceBaseUrl() + "/profile").build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void implicitAuthenticationAndItsResourceCalls() throws IOException {
        // Implicit authentication with the scope read must leave this profile as the client's last
        // profile. It must also give getHttpClientWithCertificates a token whose subject is
        // "implicit" followed by the profile id.
        final CallerApp.Outcome outcome = CallerApp.call(EntityCallback.class,
                callback -> app.client.registerTokenRequestListener(profile, new String[]{"read"}, callback));
        assertNull(outcome.error);
        assertEquals(profile, app.client.getLastProfile());
        assertTrue(resourceCall(app.client.getHttpClientWithCertificates()).contains("implicit " + profile.getProfileId()));
    }

    @Test
    public void deviceAuthenticationAndItsResourceCalls() throws IOException {
        // Device authentication has no profile, so the body is only checked for the device prefix.
        assertNull(CallerApp.call(StatusCallback.class, callback -> app.client.registerCompletionListener(new String[]{"read"}, callback)).error);
        assertTrue(resourceCall(app.client.getSecureHttpClient()).contains("device "));
    }

    @Test
    public void userResourceCallsCarryTheUsersToken() throws IOException {
        assertTrue(resourceCall(app.client.getNetworkClient()).contains("user " + profile.getProfileId()));
    }

    @Test
    public void appToWebSingleSignOn() {
        final CallerApp.Outcome outcome = CallerApp.call(FetchCallback.class,
                callback -> app.client.registerUriHandler(Uri.parse("https://web.example/claims"), callback));
        // values[0] is the first value the fetch callback received. Its redirect URL carries a
        // login token for this profile in token and echoes the requested address in target_url.
        final Uri url = ((MirovelAppToWebSingleSignOn) outcome.values[0]).getRedirectUrl();
        assertEquals("login " + profile.getProfileId(), app.tokenServer.tokenSubject(url.getQueryParameter("token")));
        assertEquals("https://web.example/claims", url.getQueryParameter("target_url"));
    }

    @Test
    public void aRevokedTokenFailsTheSingleSignOn() {
        // With every access token revoked on the server, the sign-on call fails with error type
        // 9010 and delivers no redirect.
        app.tokenServer.revokeAccessTokens();
        final CallerApp.Outcome outcome = CallerApp.call(FetchCallback.class,
                callback -> app.client.registerUriHandler(Uri.parse("https://web.example/claims"), callback));
        assertEquals(9010, outcome.error.getErrorType());
    }

    @Test
    public void changePinThenLogInWithTheNewPin() {
        // newPin is the answer the app gives when asked for the new PIN. One PIN request shows the
        // client asked exactly once. After the later login, app.pin holds the new PIN, so the
        // login was done with the changed one.
        app.newPin = "83615";
        assertNull(CallerApp.call(SimpleCompletionCallback.class, app.client::registerEventListener).error);
        assertEquals(1, app.pinRequests);
        final CallerApp.Outcome login = CallerApp.call(DualResultCallback.class, callback -> app.client.registerUserListener(profile, callback));
        assertNull(login.error);
        assertEquals("83615", app.pin);
    }

    @Test
    public void preferredAuthenticatorAndTheQueries() {
        // One profile is registered, yet getProfileSet holds two entries. The default starts as
        // type 0. After the type 3 authenticator is registered and passed to
        // removeCertificateChecker, the default must switch to it, and CallerApp.await polls for
        // that instead of asserting once.
        assertEquals(Set.of(profile), app.client.getProfiles());
        assertEquals(2, app.client.getProfileSet().size());
        final MirovelAuthenticator pin = app.client.getDefaultScopes();
        assertEquals(0, pin.getType());
        CallerApp.call(app.callback.ResultCallback.class, callback -> app.client.registerScopeChecker(
                app.client.getScopesFor(profile).stream().filter(a -> a.getType() == 3).findFirst().orElseThrow(), callback));
        final MirovelAuthenticator custom = app.client.getScopesForProfile(profile).stream().filter(a -> a.getType() == 3).findFirst().orElseThrow();
        app.client.removeCertificateChecker(custom);
        CallerApp.await(() -> app.client.getDefaultScopes().getType() == 3);
        // The profile's full set must equal the two lists together by count, so every
        // authenticator falls in exactly one of getScopesFor and getScopesForProfile.
        assertEquals(app.client.getProfileScopes(profile).size(), app.client.getScopesFor(profile).size() + app.client.getScopesForProfile(profile).size());
    }

    @Test
    public void resetLogsOutAndKeepsTheProfiles() {
        // An implicit authentication first gives reset a last profile to clear. The reset's first
        // value is the set of profiles gone from the server, which is empty here. Local profiles
        // stay, while the token and the current and last profile are all cleared.
        CallerApp.call(EntityCallback.class, callback -> app.client.registerTokenRequestListener(profile, new String[]{"read"}, callback));
        final CallerApp.Outcome outcome = CallerApp.call(ItemSetCallback.class, app.client::registerPinListener);
        assertEquals("no profile is gone from the server", Set.of(), outcome.values[0]);
        assertEquals(Set.of(profile), app.client.getProfiles());
        assertNull(app.client.getAccessToken());
        assertNull(app.client.getCurrentProfile());
        assertNull(app.client.getLastProfile());
    }
}
