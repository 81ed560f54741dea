/*
 * Builds the message path by hand over a Robolectric application: a device id from a fixed
 * ANDROID_ID, a keyed content provider, a profile store holding the app's and the server's key
 * pairs, and a repository that decodes and decrypts base64 messages for a profile. A message is
 * then encrypted to the app's public key but signed with a third key, and loadSecret must end in
 * an error. Order matters: the provider gets its password before any store writes, and the key
 * pairs are saved for the profile before the repository reads them.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.content.UriMatcher;
import android.provider.Settings;

import com.mirovel.mobile.sdk.android.internal.storage.db.ContentProviderConfigurer;
import com.mirovel.mobile.sdk.android.internal.storage.db.DatabaseUris;
import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.Security;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.spongycastle.jce.provider.BouncyCastleProvider;

/** The OpenPGP messages of mobile authentication: one that the server's key did not sign is refused. */
@RunWith(RobolectricTestRunner.class)
public class MobileAuthMessagesTest {

    @Test
    public void aMessageNotSignedByTheServersKeyIsRefused() {
        // Registered before any key is generated, since the key generation and encryption below
        // use this provider; when it is already installed, addProvider returns -1 and changes
        // nothing.
        Security.addProvider(new BouncyCastleProvider());
        final Context context = RuntimeEnvironment.getApplication();
        // Puts a fixed ANDROID_ID into the resolver that AndroidIdProvider is given, so the device
        // id, and with it the passphrase of the app's key, is the same on every run.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9a0e7d41b3c8");
        // Every method of this proxy returns the same string, so only getters typed String or
        // Object can be called on it.
        final MirovelClientConfigModel config = (MirovelClientConfigModel) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MirovelClientConfigModel.class}, (proxy, method, args) -> "menzis");
        final DeviceIdentifierProvider device = new DeviceIdentifierProvider(config, new AndroidIdProvider(context.getContentResolver()));
        final ContentProviderAuthority authority = new ContentProviderAuthority(context);
        final DatabaseUris uris = new DatabaseUris(new UriMatcher(UriMatcher.NO_MATCH), new UriWrapper(), authority);
        // Gives the provider its password before the store below is built, so the first
        // savePgpKeys finds it keyed.
        new ContentProviderConfigurer(authority, uris).setPassword("derived-key");
        final UserProfileStore store = new UserProfileStore(context.getContentResolver(), uris);
        // The app's key is protected with the device id, as at enrolment; the server has its own key.
        final RsaKeyPair app = RsaKeyGenerator.generate("RSA_KEY_IDENTITY", device.getDeviceId().toCharArray());
        // Its public key is stored with the profile as the key that incoming messages are checked
        // against; its private key is not used in this test.
        final RsaKeyPair server = RsaKeyGenerator.generate("server", "server".toCharArray());
        final UserProfile profile = new UserProfile("p1");
        // blockingAwait makes the save complete before the repository is built, so loadSecret
        // finds both key pairs.
        store.savePgpKeys(new PendingRequest(profile, server.getPublicKey(), app)).blockingAwait();
        // The same encryptor makes the forged message and backs the repository.
        final DataEncryptor encryptor = new DataEncryptor(new KeyRingReader(), new ReseedingRandom(new SecureRandom()));
        final Base64Codec base64 = new Base64Codec();
        final ProfileKeyRepository keys = new ProfileKeyRepository(store, device, base64, encryptor, new MessageDecryptor(new KeyRingReader()));

        // A message signed by another key than the server's is refused.
        final RsaKeyPair other = RsaKeyGenerator.generate("other", "other".toCharArray());
        // Encrypted to the app's public key, so the repository can decrypt it with the app's
        // private key under the device-id passphrase; only the signing key differs from a message
        // the server would send, and the payload is an empty JSON object.
        final byte[] forged = encryptor.encrypt(new SigningConfig.Builder("{}".getBytes(StandardCharsets.UTF_8), app.getPublicKey())
                .withSigningKey(other.getPrivateKey(), "other".toCharArray()).build());
        // Waits up to 10 seconds, then requires an error whose cause carries the verification
        // message; an error without a cause makes the predicate throw, which also fails the test.
        keys.loadSecret(profile, base64.encode(forged)).test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(error -> "Signature verification failed".equals(error.getCause().getMessage()));
    }
}
