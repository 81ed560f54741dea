/*
 * RxJava error Consumer that casts each received value to Throwable, converts it with
 * ErrorMapper7.mapError and passes the result to the captured SaveCallback's onError; a
 * non-Throwable value throws ClassCastException first.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.SaveCallback;

import io.reactivex.functions.Consumer;

final class ErrorConsumer18 implements Consumer {
  private final MobileAuthEnroller errorMapper;
  private final SaveCallback callback;

  public ErrorConsumer18(MobileAuthEnroller errorMapper, SaveCallback callback) {
    this.errorMapper = errorMapper;
    this.callback = callback;
  }

  @Override
  public final void accept(Object throwable) {
    final Throwable error = (Throwable) throwable;
    callback.onError(ErrorMapper7.mapError(error));
  }
}
