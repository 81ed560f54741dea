package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.security.PrivateKey;

final class SigningSubscription implements SingleOnSubscribe {

  private final RequestSigner requestSigner;
  private final String challenge;
  private final PrivateKey privateKey;

  public SigningSubscription(final RequestSigner requestSigner, final String challenge, final PrivateKey privateKey) {
    this.requestSigner = requestSigner;
    this.challenge = challenge;
    this.privateKey = privateKey;
  }

  @Override
  public final void subscribe(SingleEmitter emitter) {
    // The emitter is handed on unchanged, so each subscription runs the signAndEmit call on
    // RequestSigner once with the same challenge and key.
    RequestSigner.signAndEmit(requestSigner, challenge, privateKey, emitter);
  }
}
