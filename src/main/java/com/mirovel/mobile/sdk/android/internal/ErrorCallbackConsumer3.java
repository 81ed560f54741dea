/*
 * RxJava Consumer for the error path: it converts each received Throwable with
 * ExceptionMapper.convert and passes the result to the CompletionCallback's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.CompletionCallback;

import io.reactivex.functions.Consumer;

final class ErrorCallbackConsumer3 implements Consumer {
  private final AuthenticatorRegistrar handler;
  private final CompletionCallback callback;

  public ErrorCallbackConsumer3(AuthenticatorRegistrar handler, CompletionCallback completionCallback) {
    this.handler = handler;
    this.callback = completionCallback;
  }

  @Override
  public final void accept(Object object) {
    // The cast assumes the stream emits only Throwables; any other object fails with
    // ClassCastException.
    this.callback.onError(ExceptionMapper.convert((Throwable) object));
  }
}
