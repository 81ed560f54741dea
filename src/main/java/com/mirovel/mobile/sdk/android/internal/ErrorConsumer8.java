package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

/**
 * Passes each Throwable, with the captured handler, to ErrorFlow.handleError.
 */
final class ErrorConsumer8 implements Consumer {

  private final ErrorFlow owner;

  private final RequestExecutor.Callback2 handler;

  public ErrorConsumer8(ErrorFlow owner, RequestExecutor.Callback2 handler) {
    this.owner = owner;
    this.handler = handler;
  }

  @Override
  public final void accept(Object obj) {
    this.owner.handleError(this.handler, (Throwable) obj);
  }
}
