/*
 * Registers users through the caller's custom identity providers, on a new CallerApp for each
 * test. In the two-step and retry tests, registerMessageListener runs first, and only then does
 * registerAuthorizationHandler start registration for CallerApp.TWO_STEP or CallerApp.ONE_STEP.
 * The CustomInfo objects the app receives during registration collect in app.customInfos in
 * arrival order. The Outcome's values hold what the success callback was given.
 */
package com.mirovel.mobile.sdk.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.callback.PairResultCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Registration with the caller's custom identity providers, through the client MirovelClientBuilder builds, against
 * the Token Server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomRegistrationTest {

    private CallerApp app;

    @Before
    public void setUp() throws Exception {
        app = new CallerApp();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void oneStepRegistrationRegistersAndAuthenticatesTheUser() {
        final UserProfile profile = app.registerUser();
        assertEquals(profile, app.client.getCurrentProfile());
        assertEquals("user " + profile.getProfileId(), app.tokenServer.tokenSubject(app.client.getAccessToken()));
    }

    @Test
    public void twoStepRegistrationHandsTheInitAnswerToTheSecondStep() {
        // The outcome is ignored here; the call only has to finish before registration starts.
        CallerApp.call(app.callback.EntitySetCallback.class, app.client::registerMessageListener);
        final CallerApp.Outcome outcome = CallerApp.call(PairResultCallback.class,
                callback -> app.client.registerAuthorizationHandler(app.identityProvider(CallerApp.TWO_STEP), null, callback));
        assertNull(outcome.error);
        assertEquals("challenge for first step", app.customInfos.get(0).getData());
        // values[1] is the second value the pair callback delivered on success: the provider's
        // final answer, as opposed to the challenge the app saw first.
        assertEquals("registered", ((com.mirovel.mobile.sdk.android.model.entity.CustomInfo) outcome.values[1]).getData());
    }

    @Test
    public void refusedDataIsAskedForAgainWithTheServersAnswer() {
        // With the first data wrong, the app is asked twice. customInfos holds the first request
        // and then a second one that carries the server's status, 4000.
        app.firstData = "wrong";
        CallerApp.call(app.callback.EntitySetCallback.class, app.client::registerMessageListener);
        final CallerApp.Outcome outcome = CallerApp.call(PairResultCallback.class,
                callback -> app.client.registerAuthorizationHandler(app.identityProvider(CallerApp.ONE_STEP), null, callback));
        assertNull(outcome.error);
        assertEquals(2, app.customInfos.size());
        assertEquals(4000, app.customInfos.get(1).getStatus());
    }
}
