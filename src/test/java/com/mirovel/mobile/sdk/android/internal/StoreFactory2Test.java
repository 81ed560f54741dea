/*
 * Wires StoreFactory2 with a Gson serializer, a BKS key store wrapper, a cipher keyed from the
 * device id through PBKDF2, and encrypted preferences. It then checks that the pin-attempt
 * counters and secret-key stores it creates are kept per profile. The tests call the create
 * methods again for each step, so a count or a key has to persist between the instances returned,
 * and clearing one profile's stores must leave the other's as they were.
 */
package com.mirovel.mobile.sdk.android.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.lang.reflect.Proxy;
import java.security.SecureRandom;
import java.security.Security;

import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.spongycastle.jce.provider.BouncyCastleProvider;

/** The per-profile stores: each profile's encrypted preferences and key store stand apart from another's. */
@RunWith(RobolectricTestRunner.class)
public class StoreFactory2Test {
    private final UserProfile first = new UserProfile("p1");
    private final UserProfile second = new UserProfile("p2");
    private StoreFactory2 stores;

    @Before
    public void stores() {
        // The SDK client installs Spongy Castle, which serves the BKS key stores.
        Security.addProvider(new BouncyCastleProvider());
        final Context context = RuntimeEnvironment.getApplication();
        // DataCipher gets a DeviceIdentifierProvider over this resolver, so fixing ANDROID_ID
        // keeps the device id it is given the same on every run.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9a0e7d41b3c8");
        final MirovelClientConfigModel config = (MirovelClientConfigModel) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MirovelClientConfigModel.class}, (proxy, method, args) -> "menzis");
        final GsonSerializer json = new GsonSerializer();
        final DataCipher cipher = new DataCipher(new DeviceIdentifierProvider(config, new AndroidIdProvider(context.getContentResolver())),
                new ReseedingRandom(new SecureRandom()), new Pbkdf2KeyDeriver(new SecretKeyGenerator()));
        // Only pin attempts and secret stores are exercised below; the cache and Defaults2 are
        // passed in as built.
        stores = new StoreFactory2(json, new BksKeyStoreWrapper(), new Base64Codec(), new Defaults2(), new ExpiringCache(new SystemClock(), json),
                new EncryptedPreferencesFactory(context, cipher, json));
    }

    @Test
    public void pinAttemptsAreCountedPerProfileAndClearedPerProfile() {
        // Two increments for p1 and one for p2 should give 2 and 1; a shared counter would read 3
        // for both.
        stores.createPinAttempts(first).incrementAttempts();
        stores.createPinAttempts(first).incrementAttempts();
        stores.createPinAttempts(second).incrementAttempts();

        assertEquals(2, stores.createPinAttempts(first).getAttempts());
        assertEquals(1, stores.createPinAttempts(second).getAttempts());

        // blockingAwait makes the clear finish before the next read, so p1 reads 0 while p2 still
        // reads 1.
        stores.clearStores(first).blockingAwait();
        assertEquals(0, stores.createPinAttempts(first).getAttempts());
        assertEquals(1, stores.createPinAttempts(second).getAttempts());
    }

    @Test
    public void aSecretKeyIsFoundOnlyInItsProfilesStoreAndUnderItsPin() {
        // Eight raw bytes; getEncoded on the loaded key must return exactly these.
        final byte[] key = {1, 2, 3, 4, 5, 6, 7, 8};
        final char[] pin = "24680".toCharArray();
        // Saved under the alias "pin-key" with the pin as its password.
        stores.createSecretStore(first).saveSecretKey("pin-key", new SecretKeySpec(key, "RAW"), pin).blockingAwait();

        assertArrayEquals(key, stores.createSecretStore(first).loadSecretKey("pin-key", pin).blockingGet().getEncoded());
        assertTrue(stores.createSecretStore(first).verifyPassword("pin-key", pin).blockingGet());
        // The same alias and pin in the other profile's store answer false, not an error, because
        // that store holds no such key.
        assertFalse(stores.createSecretStore(second).verifyPassword("pin-key", pin).blockingGet());
        // A wrong pin may surface either as false or as an error; onErrorReturnItem turns an error
        // into false, so either outcome passes.
        assertFalse(stores.createSecretStore(first).verifyPassword("pin-key", "13579".toCharArray()).onErrorReturnItem(false).blockingGet());
    }
}
