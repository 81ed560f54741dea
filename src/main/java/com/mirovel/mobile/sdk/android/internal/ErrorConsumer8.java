/*
 * Adapts a static error routine into an Rx Consumer by capturing its owner and handler at
 * construction. Each item is cast to Throwable, so a non-Throwable item throws ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

/**
 * Passes each Throwable, with the captured handler, to RegistrationSessionCallback.onRegistrationError.
 */
final class ErrorConsumer8 implements Consumer {

  private final RegistrationSessionCallback owner;

  private final RequestExecutor.Callback2 handler;

  public ErrorConsumer8(RegistrationSessionCallback owner, RequestExecutor.Callback2 handler) {
    this.owner = owner;
    this.handler = handler;
  }

  @Override
  public final void accept(Object obj) {
    RegistrationSessionCallback.onRegistrationError(this.owner, this.handler, (Throwable) obj);
  }
}
