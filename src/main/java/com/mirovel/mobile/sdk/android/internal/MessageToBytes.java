package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

import i.f.h.t;

/**
 * Mapping step that returns the result of i() on each t message. Any other input type throws
 * ClassCastException.
 */
final class MessageToBytes implements o {

  public static final MessageToBytes INSTANCE = new MessageToBytes();

  public MessageToBytes() {
  }

  @Override
  public final Object apply(final Object message) {
    final t clientRegistrationRequest = (t) message;
    return clientRegistrationRequest.i();
  }
}
