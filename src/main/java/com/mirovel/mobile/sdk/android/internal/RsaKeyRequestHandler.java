/*
 * Enrolls a newly generated RSA public key for a user profile and reports the outcome to a
 * LoadCallback. requestRsaKey generates the key pair on the calling thread and encodes the public
 * key. It then chains session loading, the token request, error recovery, result mapping and a
 * completable step on keyStoreAdapter, and switches to the main thread for the callback.
 * hasStoredKey answers synchronously from keyStoreAdapter.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.LoadCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RsaKeyRequestHandler {

  private final ErrorRecovery errorRecovery;
  private final SessionManager client;
  final PgpKeysEnroller sessionHelper;
  private final ConfigProvider2 keyStoreAdapter;
  private final EnrollmentErrorMapper keyPairFactory;
  private final RsaKeyGenerator keyRepository;
  private final DeviceIdentifierProvider tokenStore;
  private final ByteStringCodec base64Coder;

  public RsaKeyRequestHandler(
          SessionManager client,
          PgpKeysEnroller sessionHelper,
          DeviceIdentifierProvider tokenStore,
          ConfigProvider2 keyStoreAdapter,
          ErrorRecovery errorRecovery,
          EnrollmentErrorMapper keyPairFactory,
          ByteStringCodec base64Coder,
          RsaKeyGenerator keyRepository
  ) {

    this.client = client;
    this.sessionHelper = sessionHelper;
    this.keyStoreAdapter = keyStoreAdapter;
    this.tokenStore = tokenStore;
    this.errorRecovery = errorRecovery;
    this.keyPairFactory = keyPairFactory;
    this.base64Coder = base64Coder;
    this.keyRepository = keyRepository;
  }

  // The RSA key pair is protected with a password derived from the device identifier.
  private char[] getPasswordChars() {
    // The password depends on the app identifier, platform, device brand and model, and Android
    // id, so a change in any of them gives a different password.
    return tokenStore.getDeviceId().toCharArray();
  }

  /**
   * Static entry point so TokenRequestFunction2 can enroll through the handler's package-private
   * sessionHelper.
   */
  static SingleSource enrollPublicKey(RsaKeyRequestHandler handler, Utf8Bytes securityToken, String encodedPublicKey,
                            OAuthClientCredentials credentials) {
    return handler.sessionHelper.enrollPgpKeys2(credentials, securityToken, encodedPublicKey);
  }

  public boolean hasStoredKey(UserProfile userProfile) {
    // Blocks the caller until the check completes. An error becomes false, so a failed lookup
    // reads the same as no key.
    return (Boolean) keyStoreAdapter
            .isEnrolledForPush(userProfile.getProfileId())
            .onErrorReturnItem(false)
            .blockingGet();
  }

  /**
   * The Disposable returned by subscribe is not kept, which this annotation allows.
   */
  @SuppressLint("CheckResult")
  public void requestRsaKey(UserProfile userProfile, Utf8Bytes securityToken, LoadCallback callback) {

    // Generation runs synchronously before any stream is built, so its full cost falls on the
    // calling thread.
    final RsaKeyPair rsaKeyPair = RsaKeyGenerator.generate(
            "RSA_KEY_IDENTITY",
            getPasswordChars()
    );


    // NO_WRAP keeps the encoded key on a single line with no line breaks.
    final String encodedPublicKey = base64Coder.encodeNoWrap(rsaKeyPair.getPublicKey());

    client.loadSession()
            .flatMap(new TokenRequestFunction2(this, securityToken, encodedPublicKey))
            .compose(errorRecovery.errorResumeSingleTransformer())
            .map(new RequestMapper(userProfile, rsaKeyPair))
            .flatMapCompletable(new ResultMapper3(keyStoreAdapter))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SuccessRunnable3(callback), new ErrorConsumer10(this, callback));
  }
}
