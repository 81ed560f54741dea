/*
 * Mapping step that casts each item to a PGPPublicKey and returns that key's user IDs as the
 * Iterator that getUserIDs gives.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

import org.spongycastle.openpgp.PGPPublicKey;

final class MessageToBytes implements Function {

  public static final MessageToBytes INSTANCE = new MessageToBytes();

  public MessageToBytes() {
  }

  @Override
  public final Object apply(final Object message) {
    final PGPPublicKey clientRegistrationRequest = (PGPPublicKey) message;
    return clientRegistrationRequest.getUserIDs();
  }
}
