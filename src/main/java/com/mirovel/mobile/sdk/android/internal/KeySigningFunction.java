/*
 * Second stage of a signing chain: given a private key, it returns a Single that, on subscription,
 * signs the challenge captured at construction with that key through SigningSubscription.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.security.PrivateKey;

final class KeySigningFunction implements Function {

  private final RequestSigner requestSigner;
  private final String challenge;

  public KeySigningFunction(final RequestSigner requestSigner, final String challenge) {
    this.requestSigner = requestSigner;
    this.challenge = challenge;
  }

  @Override
  public final Object apply(Object obj) {
    PrivateKey privateKey = (PrivateKey) obj;

    return Single.create(new SigningSubscription(requestSigner, challenge, privateKey));
  }
}
