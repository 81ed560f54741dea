package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

final class ErrorConsumer7 implements Consumer {
  private final IdentityCallback owner;
  private final RequestExecutor.Callback2 callback;

  public ErrorConsumer7(IdentityCallback owner, RequestExecutor.Callback2 callback) {
    this.owner = owner;
    this.callback = callback;
  }

  /**
   * Expects a Throwable; anything else fails with ClassCastException before handleError runs.
   */
  @Override
  public final void accept(Object throwable) {
    IdentityCallback.handleError(this.owner, this.callback, (Throwable) throwable);
  }
}
