/*
 * Protects data with an RSA key pair kept in the Android keystore whose private half requires user
 * authentication. encrypt creates the pair and encrypts with the public key. authenticate runs an
 * ActionRunner step and then starts a fingerprint prompt bound to the shared cipher, which
 * initDecryption puts into decrypt mode. The cipher and keyStore fields are shared state written
 * by encrypt and initDecryption and read by startFingerprintAuthentication. The alias and the OAEP
 * parameters are derived the same way on both paths, which keeps encryption and decryption
 * matched.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.TargetApi;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

@TargetApi(23)
public final class FingerprintCrypto {
  /**
   * Null until encrypt or initDecryption assigns it; startFingerprintAuthentication uses whichever
   * cipher is here when it runs.
   */
  Cipher cipher;
  KeyStore keyStore;
  final FingerprintManagerCompat fingerprintManager;
  /**
   * OAEP with SHA-256 as the main digest and SHA-1 for MGF1. Both init calls pass this spec, so
   * encryption and decryption parameters stay identical.
   */
  final OAEPParameterSpec oaepSpec = new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);

  public FingerprintCrypto(FingerprintManagerCompat fingerprintManager) {
    this.fingerprintManager = fingerprintManager;
  }

  private PublicKey getPublicKey2(UserProfile profile) throws GeneralSecurityException {
      try {
          keyStore.load(null);
          // The default profile uses the alias fingerprintRefreshToken, and any other profile
          // appends its id; for example, id abc gives fingerprintRefreshTokenabc.
          Certificate certificate = keyStore.getCertificate(!profile.isDefault() ? "fingerprintRefreshToken".concat(profile.getProfileId()) : "fingerprintRefreshToken");
          PublicKey publicKey = certificate.getPublicKey();
          // Rebuilds the public key from its X.509 encoding through a standard KeyFactory, which
          // gives a key object outside the keystore for the cipher to encrypt with.
          return KeyFactory.getInstance(publicKey.getAlgorithm()).generatePublic(new X509EncodedKeySpec(publicKey.getEncoded()));
      } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | InvalidKeySpecException e) {
          throw new GeneralSecurityException("Failed to get generated PublicKey for AndroidKeyStore", e);
      }
  }

  static void initDecryption(FingerprintCrypto crypto, UserProfile profile) {
    try {
        try {
            crypto.cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new GeneralSecurityException("Failed to get an instance of Cipher", e);
        }
        try {
            crypto.keyStore = KeyStore.getInstance("AndroidKeyStore");
            crypto.keyStore.load(null);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException e) {
            throw new GeneralSecurityException("Failed to get an instance of AndroidKeyStore", e);
        }
        try {
            // Mode 2 is Cipher.DECRYPT_MODE, and the private key is fetched without a password.
            crypto.cipher.init(2,
                    crypto.keyStore.getKey(!profile.isDefault() ? "fingerprintRefreshToken".concat(profile.getProfileId()) : "fingerprintRefreshToken", null),
                    crypto.oaepSpec);
        } catch (NoSuchAlgorithmException | InvalidKeyException | KeyStoreException | UnrecoverableKeyException e) {
            throw new GeneralSecurityException("Failed to init fingerprint decryption", e);
        }
    } catch (Throwable thrown) {
        // the checked exception is passed on without being declared
        throw sneakyThrow(thrown);
    }
  }

  /**
   * Disposing the subscription reaches the CancellationSignal through the CancellationAdapter
   * registered on the emitter. FingerprintAuthCallback receives the encoded secret key, the
   * current cipher and the emitter.
   */
  static void startFingerprintAuthentication(FingerprintCrypto crypto, SecretKey key, ObservableEmitter emitter) {
    CancellationSignal cancellationSignal = new CancellationSignal();
    emitter.setCancellable(new CancellationAdapter(cancellationSignal));
    FingerprintAuthCallback callback = new FingerprintAuthCallback(key.getEncoded(), crypto.cipher, emitter);
    // Wrapping the cipher in a CryptoObject ties its private-key use to a successful fingerprint
    // match.
    crypto.fingerprintManager.authenticate(new FingerprintManagerCompat.CryptoObject(crypto.cipher), 0, cancellationSignal, callback, null);
  }

  /**
   * Results go only to the callback: onSuccess with the ciphertext, or onError with a
   * GeneralSecurityException from any step, including doFinal.
   */
  public final void encrypt(UserProfile profile, HexBytes data, KeyCallback callback) {
    try {
        try {
            cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new GeneralSecurityException("Failed to get an instance of Cipher", e);
        }
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException e) {
            throw new GeneralSecurityException("Failed to get an instance of AndroidKeyStore", e);
        }
        try {
            // A key pair is generated under the profile's alias on every call. It is limited to
            // decryption with ECB and OAEP padding, and user authentication is required before the
            // private key can be used.
            KeyGenParameterSpec.Builder purposes = new KeyGenParameterSpec.Builder(
                    !profile.isDefault() ? "fingerprintRefreshToken".concat(profile.getProfileId()) : "fingerprintRefreshToken",
                    KeyProperties.PURPOSE_DECRYPT).setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                    .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                    .setUserAuthenticationRequired(true);
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            AlgorithmParameterSpec algSpec = purposes.build();
            keyPairGenerator.initialize(algSpec);
            keyPairGenerator.generateKeyPair();
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
            throw new GeneralSecurityException("Unable to generate KeyPair", e);
        }
        try {
            PublicKey publicKey = getPublicKey2(profile);
            cipher.init(1, publicKey, oaepSpec);
        } catch (NoSuchAlgorithmException | CertificateException | InvalidKeyException e) {
            throw new GeneralSecurityException("Failed to init fingerprint encryption", e);
        }
        callback.onSuccess(cipher.doFinal(data.copyData()));
    } catch (GeneralSecurityException e) {
        callback.onError(e);
    }
  }

  /**
   * Each subscription runs ActionRunner first, and SubscribeAction is subscribed only when that
   * completes. An error in the first step ends the stream before any prompt starts.
   */
  public final Observable<ResultHolder> authenticate(UserProfile profile, SecretKey secretKey) {
      return Completable.fromAction(new ActionRunner(this, profile)).andThen(Observable.create(new SubscribeAction(this, secretKey)));
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
