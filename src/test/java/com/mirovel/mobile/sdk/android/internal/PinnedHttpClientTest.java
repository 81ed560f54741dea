package com.mirovel.mobile.sdk.android.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import java.lang.reflect.Proxy;
import java.net.CookieManager;
import java.security.Security;

import nl.menzis.android.declareren.R;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.spongycastle.jce.provider.BouncyCastleProvider;

import tokenserver.TokenServer;

/** The SDK's HTTP clients reach the Token Server only through the pinning key store that the app's config names. */
@RunWith(RobolectricTestRunner.class)
public class PinnedHttpClientTest {
    private static final String KEY_STORE_HASH = "fcbfbd074859f92c5bb0ea0e021f196d032a85beccc6553881e46e564741a1da";
    private final Context context = RuntimeEnvironment.getApplication();
    private TokenServer server;
    private String baseUrl;

    @Before
    public void start() throws Exception {
        // The SDK client installs Spongy Castle, which serves the BKS key store.
        Security.addProvider(new BouncyCastleProvider());
        server = new TokenServer(context.getPackageName());
        baseUrl = server.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private MirovelClientConfigModel config(final String keyStoreHash) {
        return (MirovelClientConfigModel) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {MirovelClientConfigModel.class},
                (proxy, method, args) -> method.getName().equals("getCertificatePinningKeyStore") ? (Object) R.raw.pinning_keystore
                        : method.getName().equals("getKeyStoreHash") ? keyStoreHash : method.getName().equals("getBaseUrl") ? baseUrl : "menzis");
    }

    private SslPinningConfig pinning(final String keyStoreHash) {
        return new SslPinningConfig(context, config(keyStoreHash), new ZipArchiveReader(new DigestFactory(), new Placeholder(), new Base64Codec2()),
                new DefaultKeyManagerSource(), new BksKeyStoreWrapper(), new ChainTrustManagerFactory(new X509TrustManagerProvider()));
    }

    @Test
    public void theDeviceRegistrationClientCallsTheTokenServerOverPinnedTls() throws Exception {
        final RegistrationResult flags = new RegistrationResult(new SecurityFlags(SecurityFlagsTest.Controller.class), null, null, null, null);
        final PayloadEncryptionPreference encryption = new PayloadEncryptionPreference(
                new SharedPreferencesWrapper(context.getSharedPreferences("test", Context.MODE_PRIVATE), new GsonSerializer()));
        final MirovelClientConfigModel config = config(KEY_STORE_HASH);
        final DeviceInfo device = new DeviceInfo();
        // The handshake and the validate requests are not reached: the checks are off and payload encryption was never asked for.
        final HttpInterceptorProvider interceptors = new HttpInterceptorProvider(new UserObject(),
                new UserAgentInterceptor(new UserAgentProvider(config, device, new SystemClock())), new OptionalRequestInterceptor(null, flags),
                new ConditionalRequestInterceptor(null, flags), new HandshakeInterceptor(null, null, null),
                new ReauthInterceptor(encryption, null, new GsonSerializer()), new AuthHeaderInterceptor(new TokenHolder()),
                new AuthHeaderInterceptor2(new PreferredProfileHolder()), new AuthInterceptor(new SessionStore()),
                new AppHeadersInterceptor(config, device), encryption, new AuthorizationInterceptor(new NetworkConnectivity(context)), flags);
        // The hash is compared without regard to letter case.
        final HttpClientProvider clients = new HttpClientProvider(interceptors, pinning(KEY_STORE_HASH.toUpperCase()),
                new CookieSetup(new CookieManager()), new RequestConfig());

        try (Response response = clients.getSessionClient().newCall(new Request.Builder().url(baseUrl + "oauth/client/challenge").build()).execute()) {
            assertEquals(200, response.code());
            assertTrue(response.body().string().contains("\"challenge\""));
        }
    }

    @Test
    public void aKeyStoreThatDoesNotHashToTheConfiguredValueIsRefused() {
        try {
            pinning(KEY_STORE_HASH.replace('f', 'e'));
            fail();
        } catch (SecurityException e) {
            assertEquals("The certificate pinning keystore was tampered.", e.getMessage());
        }
    }
}
