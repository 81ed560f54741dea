/*
 * Runs DeviceRegistrationRepository against a TokenServer started in the test, with the shared
 * secret from TokenServerRetrofit and an OcraCalculator on the system clock. The test changes the
 * secret the server expects before registering, so the OCRA answer cannot match. The registration
 * must then fail with RegistrationException type 9008 and leave no client on the server.
 */
package com.mirovel.mobile.sdk.android.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mirovel.mobile.sdk.android.internal.retrofit.DCRClient;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import tokenserver.TokenServer;

/** Device registration: an OCRA answer the Token Server does not expect is refused. */
@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationTest {
    private TokenServer server;
    private DeviceRegistrationRepository repository;

    @Before
    public void start() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        server = new TokenServer(context.getPackageName());
        final Retrofit retrofit = TokenServerRetrofit.create(server.start(0));
        repository = new DeviceRegistrationRepository(retrofit.create(DCRClient.class),
                new ErrorMapper9(TokenServerRetrofit.errorBodies(retrofit, ErrorResponse2.class)),
                TokenServerRetrofit.sharedSecret(context), new OcraCalculator(new SystemClock()));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aWrongAnswerIsRefusedAsTheSdksRegistrationError() {
        // The server expects the secret of another app, so the OCRA answer does not match.
        server.settings.sharedSecret = "0123456789abcdef";

        // test() subscribes a test observer, and awaitDone waits at most ten seconds.
        // errors().get(0) throws if no error arrived, so a success also ends the test.
        final Throwable error = repository.registerDevice("Pixel 8", "5f2c9a0e7d41b3c8").test().awaitDone(10, TimeUnit.SECONDS).errors().get(0);

        assertTrue(error instanceof RegistrationException);
        assertEquals(9008, ((RegistrationException) error).getErrorType());
        assertEquals(0, server.clientCount());
    }
}
