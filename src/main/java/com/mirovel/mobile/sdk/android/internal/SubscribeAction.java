/*
 * Observable subscription hook that, on each subscription, passes its emitter to
 * FingerprintCrypto.startFingerprintAuthentication with the captured crypto object and SecretKey.
 * Each subscriber therefore starts its own fingerprint prompt.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.crypto.SecretKey;

final class SubscribeAction implements ObservableOnSubscribe {
  private final FingerprintCrypto fingerprintCrypto;
  private final SecretKey key;

  public SubscribeAction(FingerprintCrypto fingerprintCrypto, SecretKey secretKey) {
    this.fingerprintCrypto = fingerprintCrypto;
    this.key = secretKey;
  }

  @Override
  public final void subscribe(ObservableEmitter emitter) {
    FingerprintCrypto.startFingerprintAuthentication(fingerprintCrypto, key, emitter);
  }
}
