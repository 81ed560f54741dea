package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;
import e.b.z;

import java.security.PrivateKey;

/**
 * The challenge is fixed when this function is built; the private key comes from each incoming
 * item.
 */
final class KeySigningFunction implements o {

  private final RequestSigner requestSigner;
  private final String challenge;

  public KeySigningFunction(final RequestSigner requestSigner, final String challenge) {
    this.requestSigner = requestSigner;
    this.challenge = challenge;
  }

  @Override
  public final Object apply(Object obj) {
    PrivateKey privateKey = (PrivateKey) obj;

    // No signing happens here; it runs when the subscription's subscribe is invoked.
    return z.i(new SigningSubscription(requestSigner, challenge, privateKey));
  }
}
