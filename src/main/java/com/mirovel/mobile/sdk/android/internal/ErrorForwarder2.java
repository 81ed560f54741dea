/*
 * Error consumer that converts each throwable with LogoutErrorConverter.toLogoutException and
 * hands the result to the ConfirmCallback's onError; input that is not a Throwable throws
 * ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.ConfirmCallback;

import io.reactivex.functions.Consumer;

final class ErrorForwarder2 implements Consumer {

  private final IdentityProviderFlow owner;

  private final ConfirmCallback observer;

  public ErrorForwarder2(final IdentityProviderFlow owner, final ConfirmCallback callback) {
    this.owner = owner;
    this.observer = callback;
  }

  public final void accept(final Object error) {
    final Throwable thrown = (Throwable) error;
    observer.onError(LogoutErrorConverter.toLogoutException(thrown));
  }
}
