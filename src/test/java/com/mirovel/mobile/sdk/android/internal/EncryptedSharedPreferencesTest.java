/*
 * Robolectric tests that open preferences through the SDK's EncryptedPreferencesFactory, with a
 * DataCipher keyed from the device's ids, and then look at the values both through the wrapper and
 * in the raw file. Each open call builds a new cipher and factory, so a value read back is read
 * through a newly built cipher under the same ids. The tests cover a round trip, a record written
 * by hand with 10 iterations, a read under another device name, and plain values found in a file
 * on its first open.
 */
package com.mirovel.mobile.sdk.android.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's encrypted preferences: every value stored encrypted under a key from the device's legacy id. */
@RunWith(RobolectricTestRunner.class)
public class EncryptedSharedPreferencesTest {
    private Context context;

    @Before
    public void device() {
        context = RuntimeEnvironment.getApplication();
        // AndroidIdProvider reads this setting, so each open within a test sees the same device
        // id.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9a0e7d41b3c8");
    }

    // The ids of a device whose configured name is deviceName.
    private DeviceIdentifierProvider device(final String deviceName) {
        // The proxy answers getDeviceName with the given name and every other config call with
        // "menzis", so between "Pixel" and "Galaxy" only the device name differs.
        final MirovelClientConfigModel config = (MirovelClientConfigModel) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MirovelClientConfigModel.class}, (proxy, method, args) -> method.getName().equals("getDeviceName") ? deviceName : "menzis");
        return new DeviceIdentifierProvider(config, new AndroidIdProvider(context.getContentResolver()));
    }

    // Opens preferences as the SDK does, on a device whose configured name is deviceName.
    private SharedPreferences open(final String deviceName, final String file) {
        // The cipher takes the device ids, a reseeding random over SecureRandom for fresh salts
        // and IVs, and a PBKDF2 key deriver.
        final DataCipher cipher = new DataCipher(device(deviceName), new ReseedingRandom(new SecureRandom()), new Pbkdf2KeyDeriver(new SecretKeyGenerator()));
        return new EncryptedPreferencesFactory(context, cipher, new GsonSerializer()).openPreferences(file);
    }

    @Test
    public void valuesRoundTripAndAreStoredEncrypted() {
        open("Pixel", "mirovelSecretStore_p1").edit().putString("refresh", "token-123").putInt("attempts", 2).putBoolean("enrolled", true).apply();

        final SharedPreferences again = open("Pixel", "mirovelSecretStore_p1");
        assertEquals("token-123", again.getString("refresh", null));
        assertEquals(2, again.getInt("attempts", 0));
        assertTrue(again.getBoolean("enrolled", false));
        // A key that was never written gives back the caller's default.
        assertEquals(7, again.getInt("missing", 7));
        // Read without the wrapper: the stored string must not contain the plaintext, and its JSON
        // must record 10000 iterations.
        final String raw = context.getSharedPreferences("mirovelSecretStore_p1", 0).getString("refresh", "");
        assertFalse(raw.contains("token-123"));
        assertTrue(raw.contains("\"iterations\":10000"));
    }

    @Test
    public void aValueStoredWithTheEarlierTenIterationsStillReads() throws Exception {
        // The file is opened once first, so the record written by hand below comes after the
        // first-open encryption of plain values that the last test shows.
        open("Pixel", "mirovelSecretStore_p2");
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key is built the way such a record was: the legacy device id as the password, 10
        // PBKDF2 iterations, AES in CBC mode with PKCS5 padding.
        cipher.init(Cipher.ENCRYPT_MODE, new Pbkdf2KeyDeriver(new SecretKeyGenerator()).deriveKey(
                device("Pixel").getLegacyDeviceId().toCharArray(), new byte[16], 10, "AES"), new IvParameterSpec(new byte[16]));
        final String value = Base64.getEncoder().encodeToString(cipher.doFinal("token-123".getBytes(StandardCharsets.UTF_8)));
        // The record is written in the JSON form the wrapper reads (salt, iv, iterations, value),
        // with iterations set to 10.
        context.getSharedPreferences("mirovelSecretStore_p2", 0).edit().putString("refresh", "{\"salt\":\"AAAAAAAAAAAAAAAAAAAAAA==\","
                + "\"iv\":\"AAAAAAAAAAAAAAAAAAAAAA==\",\"iterations\":10,\"value\":\"" + value + "\"}").commit();
        assertEquals("token-123", open("Pixel", "mirovelSecretStore_p2").getString("refresh", null));
    }

    @Test
    public void aKeyFromAnotherDeviceIdIsRefused() {
        open("Pixel", "mirovelPinAttempts").edit().putInt("attempts", 3).apply();

        final SharedPreferences other = open("Galaxy", "mirovelPinAttempts");
        // Under Galaxy's ids the key does not match, and the read throws rather than returning the
        // default.
        assertThrows(RuntimeException.class, () -> other.getInt("attempts", 0));
    }

    @Test
    public void plainValuesAreEncryptedWhenTheFileIsFirstOpened() {
        // The value goes in through plain SharedPreferences, before the SDK has ever opened the
        // file.
        context.getSharedPreferences("mirovelSdkVersionName", 0).edit().putString("version", "9.6.0").apply();

        assertEquals("9.6.0", open("Pixel", "mirovelSdkVersionName").getString("version", null));
        assertFalse(context.getSharedPreferences("mirovelSdkVersionName", 0).getString("version", "").contains("9.6.0"));
    }
}
