package com.mirovel.mobile.sdk.android.internal;

import app.callback.listener.KeyFailureListener;

import io.reactivex.functions.Consumer;

/**
 * RxJava consumer that casts each item to KeyFailureListener and passes it, with the captured
 * handler, to AuthenticationHandler.handleKeyFailure. Items of any other type throw
 * ClassCastException.
 */
final class ResultConsumer9 implements Consumer {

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
