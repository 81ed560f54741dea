/*
 * RxJava error consumer that casts each emitted value to Throwable and forwards it to
 * RegistrationProfileCallback.onRegistrationError, together with the captured owner and callback.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

final class ErrorConsumer7 implements Consumer {
  private final RegistrationProfileCallback owner;
  private final RequestExecutor.Callback2 callback;

  public ErrorConsumer7(RegistrationProfileCallback owner, RequestExecutor.Callback2 callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final void accept(Object throwable) {
    RegistrationProfileCallback.onRegistrationError(this.owner, this.callback, (Throwable) throwable);
  }
}
