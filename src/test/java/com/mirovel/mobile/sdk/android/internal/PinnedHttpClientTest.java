/*
 * Builds SslPinningConfig with the same collaborators the SDK uses, with a config proxy that names
 * the raw pinning key store resource and returns a given expected hash. The test checks that
 * construction itself throws when the key store does not hash to that value, so no network call is
 * made.
 */
package com.mirovel.mobile.sdk.android.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import java.lang.reflect.Proxy;
import java.security.Security;

import nl.menzis.android.declareren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.spongycastle.jce.provider.BouncyCastleProvider;

/** The SDK's HTTP clients reach the Token Server only through the pinning key store that the app's config names: one that was changed is refused. */
@RunWith(RobolectricTestRunner.class)
public class PinnedHttpClientTest {
    /**
     * The altered copy used below is built from this value, replacing every 'f' with 'e'.
     */
    private static final String KEY_STORE_HASH = "fcbfbd074859f92c5bb0ea0e021f196d032a85beccc6553881e46e564741a1da";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        // The SDK client installs Spongy Castle, which serves the BKS key store.
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * Answers getCertificatePinningKeyStore with the raw resource id, getKeyStoreHash with the
     * given hash, and every other method with one fixed string.
     */
    private MirovelClientConfigModel config(final String keyStoreHash) {
        return (MirovelClientConfigModel) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {MirovelClientConfigModel.class},
                (proxy, method, args) -> method.getName().equals("getCertificatePinningKeyStore") ? (Object) R.raw.pinning_keystore
                        : method.getName().equals("getKeyStoreHash") ? keyStoreHash : "menzis");
    }

    /**
     * The key store is read and checked while this constructor runs, so calling it is enough to
     * reach the refusal.
     */
    private SslPinningConfig pinning(final String keyStoreHash) {
        return new SslPinningConfig(context, config(keyStoreHash), new ZipArchiveReader(new DigestFactory(), new Placeholder(), new Base64Codec2()),
                new DefaultKeyManagerSource(), new BksKeyStoreWrapper(), new ChainTrustManagerFactory(new X509TrustManagerProvider()));
    }

    @Test
    public void aKeyStoreThatDoesNotHashToTheConfiguredValueIsRefused() {
        try {
            // Replacing every 'f' keeps the length and the hex format, so only the value is wrong.
            pinning(KEY_STORE_HASH.replace('f', 'e'));
            fail();
        } catch (SecurityException e) {
            assertEquals("The certificate pinning keystore was tampered.", e.getMessage());
        }
    }
}
