package com.mirovel.mobile.sdk.android.internal;

import app.callback.listener.KeyFailureListener;

import e.b.i0.g_2;

final class ResultConsumer9 implements g_2 {

  private final AuthenticationHandler handler;

  public ResultConsumer9(AuthenticationHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void accept(Object failure) {
    final KeyFailureListener listener = (KeyFailureListener) failure;
    AuthenticationHandler.handleKeyFailure(this.handler, listener);
  }
}
