/*
 * Wires the client config provider and the device registrar against a TokenServer started in the
 * test. Both share one SessionManager, so the credentials the registrar saves are the ones the
 * provider sends. The test stores credentials the server does not know, so the first fetch returns
 * a result carrying an error instead of a config. registerDevice needs that error as its input,
 * and only after it completes does the next fetch succeed. A further fetch is then served by the
 * ExpiringCache.
 */
package com.mirovel.mobile.sdk.android.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.mirovel.mobile.sdk.android.internal.retrofit.DCRClient;
import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import tokenserver.TokenServer;

/** The client config from the Token Server, and the device registered again when the server answers with a challenge. */
@RunWith(RobolectricTestRunner.class)
public class ClientConfigProviderTest {
    private TokenServer server;
    private SessionManager sessions;
    private ClientConfigProvider provider;
    private DeviceRegistrar2 registrar;

    @Before
    public void start() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        // Fixes the value AndroidIdProvider reads, so the registrar sees the same device id on
        // every run.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9a0e7d41b3c8");
        server = new TokenServer(context.getPackageName());
        // start(0) lets the server choose a free port, and what it returns is the base the
        // Retrofit instance is built on. Every client below shares that instance.
        final Retrofit retrofit = TokenServerRetrofit.create(server.start(0));
        final DCRClient client = retrofit.create(DCRClient.class);
        final RegistrationResult secret = TokenServerRetrofit.sharedSecret(context);
        final GsonSerializer json = new GsonSerializer();
        final AppErrorMapper errors = new AppErrorMapper(TokenServerRetrofit.errorBodies(retrofit, ErrorResponse2.class));
        sessions = new SessionManager(new ClientCredentialsStore(new SharedPreferencesWrapper(
                context.getSharedPreferences("credentials", Context.MODE_PRIVATE), json)), secret, null, new Defaults2());
        provider = new ClientConfigProvider(client, sessions, new ExpiringCache(new SystemClock(), json), errors,
                new BasicAuthHeaderBuilder(new Base64Codec()), TokenServerRetrofit.errorBodies(retrofit, ChallengeResponse.class),
                new ZipArchiveReader(new DigestFactory(), new Placeholder(), new Base64Codec2()));
        // A proxy answers every config method with the same text, so the device name and any other
        // config value read here is that string.
        final MirovelClientConfigModel config = (MirovelClientConfigModel) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MirovelClientConfigModel.class}, (proxy, method, args) -> "Pixel 8");
        registrar = new DeviceRegistrar2(config, new DcrRequestExecutor(client, errors, secret, new OcraCalculator(new SystemClock())),
                sessions, new AndroidIdProvider(context.getContentResolver()));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aChallengeInPlaceOfTheConfigIsAnsweredByRegisteringAgain() {
        // Credentials that the server does not know, as after it dropped the device.
        sessions.saveSession(new OAuthClientCredentials("dropped", "secret", false)).blockingAwait();

        final ClientConfigResult challenged = provider.fetchClientConfig().blockingGet();
        assertNotNull(challenged.getError());
        registrar.registerDevice(challenged.getError()).blockingAwait();
        final ClientConfigResult fresh = provider.fetchClientConfig().blockingGet();

        // One client on the server shows that the re-registration created exactly one client.
        // isCached being false shows the fresh result came from the server and not the cache.
        assertEquals(1, server.clientCount());
        assertFalse(fresh.isCached());
        assertTrue(fresh.getConfig().isFunctionAllowed("finger_print"));
        assertTrue(fresh.getConfig().getRegisteredProfilesIds().isEmpty());
        // Within the cache timeout the config is served from the cache.
        assertTrue(provider.fetchClientConfig().blockingGet().isCached());
    }
}
