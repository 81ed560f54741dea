/*
 * Turns a ServerKeyResponse into a PendingRequest that pairs the held profile and RSA key pair
 * with the server's decoded public key. Any other input type fails with ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class RequestMapper implements Function {
  private final UserProfile profile;
  private final RsaKeyPair keyPair;

  public RequestMapper(final UserProfile profile, final RsaKeyPair keyPair) {
    this.profile = profile;
    this.keyPair = keyPair;
  }

  @Override
  public final Object apply(final Object arg0) {
    return new PendingRequest(this.profile, ((ServerKeyResponse) arg0).decodePublicKey(), this.keyPair);
  }
}
