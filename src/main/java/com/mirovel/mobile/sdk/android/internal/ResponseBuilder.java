/*
 * Callable that, on each call, reads the client key pair, the server public key and the stored
 * UserProfile from ServerKeyStorage and packs them into a new PendingRequest with both boolean
 * flags set to true.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.concurrent.Callable;

final class ResponseBuilder implements Callable {

  private final ServerKeyStorage source;

  public ResponseBuilder(final ServerKeyStorage source) {
    this.source = source;
  }

  public final Object call() {
    final ServerKeyStorage it = source;
    final RsaKeyPair clientKeyPair = it.getClientKeyPair();
    final byte[] serverPublicKey = it.getServerPublicKey();
    final UserProfile keyPairType = it.getKeyPairType();
    return new PendingRequest(keyPairType, serverPublicKey, clientKeyPair, true, true);
  }
}
