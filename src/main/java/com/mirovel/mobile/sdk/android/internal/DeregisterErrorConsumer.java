/*
 * RxJava error consumer that converts a failure with ExceptionMapper2.mapException and reports the
 * result through the captured DeleteCallback.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.DeleteCallback;

import io.reactivex.functions.Consumer;

final class DeregisterErrorConsumer implements Consumer {
  private final UserSessionManager owner;
  private final DeleteCallback callback;

  public DeregisterErrorConsumer(UserSessionManager owner, DeleteCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final void accept(Object error) {
    DeleteCallback callback = this.callback;
    // The cast assumes the RxJava error path delivers a Throwable, which it does.
    callback.onError(ExceptionMapper2.mapException((Throwable)error));
  }
}
