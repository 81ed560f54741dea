/*
 * Takes a user's custom authenticator through registration, authentication and deregistration on a
 * client built by CallerApp. Each test starts from a newly registered user and stops the app
 * afterwards. The custom helper picks the authenticator whose id is CallerApp.AUTHENTICATOR out of
 * a set the client returns. register and authenticate wrap client calls in CallerApp.call and
 * return its Outcome, whose error is null on success. The first test depends on order: register,
 * then authenticate, then deregister, checking the Token Server after each step.
 */
package com.mirovel.mobile.sdk.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.callback.CompletionCallback;
import app.callback.DualResultCallback;
import app.callback.ResultCallback;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The caller's custom authenticator: registered, used and deregistered through the client MirovelClientBuilder
 * builds, against the Token Server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomAuthenticatorTest {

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

    private static MirovelAuthenticator custom(final java.util.Set<MirovelAuthenticator> authenticators) {
        // Returns null when no authenticator in the set has that id, and the deregistration check
        // relies on this to show the authenticator is gone. If two share the id, it returns
        // whichever the stream yields first.
        return authenticators.stream().filter(a -> a.getId().equals(CallerApp.AUTHENTICATOR)).findFirst().orElse(null);
    }

    private CallerApp.Outcome register() {
        // register takes the authenticator from getScopesFor, where it sits before registration.
        // authenticate takes it from getScopesForProfile, where it appears once registration is
        // done.
        return CallerApp.call(ResultCallback.class,
                callback -> app.client.registerScopeChecker(custom(app.client.getScopesFor(profile)), callback));
    }

    private CallerApp.Outcome authenticate() {
        return CallerApp.call(DualResultCallback.class,
                callback -> app.client.registerUserStateListener(profile, custom(app.client.getScopesForProfile(profile)), callback));
    }

    @Test
    public void registerAuthenticateAndDeregister() {
        assertNull(register().error);
        assertTrue(app.tokenServer.hasCustomAuthenticator(profile.getProfileId(), CallerApp.AUTHENTICATOR));
        assertEquals(3, custom(app.client.getScopesForProfile(profile)).getType());

        final CallerApp.Outcome authentication = authenticate();
        assertNull(authentication.error);
        // The token subject must name this profile, which shows the access token came from the
        // custom authentication just run.
        assertEquals("user " + profile.getProfileId(), app.tokenServer.tokenSubject(app.client.getAccessToken()));

        assertNull(CallerApp.call(CompletionCallback.class,
                callback -> app.client.registerCertificateChecker(custom(app.client.getScopesForProfile(profile)), callback)).error);
        assertFalse(app.tokenServer.hasCustomAuthenticator(profile.getProfileId(), CallerApp.AUTHENTICATOR));
        assertNull(custom(app.client.getScopesForProfile(profile)));
    }

    @Test
    public void refusedDataFailsTheAuthenticationWithTheServersAnswer() {
        register();
        // Changing the data the app hands over makes the server refuse it. The outcome of register
        // is not checked, because only the failed authentication and its error type 9027 are under
        // test.
        app.data = "wrong";
        final CallerApp.Outcome authentication = authenticate();
        assertEquals(9027, authentication.error.getErrorType());
    }
}
