/*
 * Error consumer for an Rx subscription: it converts the received Throwable with
 * ErrorMapper8.mapError and reports the mapped error to the held callback's onFailure.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

final class ErrorConsumer5 implements Consumer {
  private final CustomIdentityRegistrationHandler service;
  private final RequestExecutor.Callback2 callback;

  public ErrorConsumer5(final CustomIdentityRegistrationHandler service,
      final RequestExecutor.Callback2 callback) {
    this.service = service;
    this.callback = callback;
  }

  @Override
  public final void accept(final Object error) {
    // The cast assumes Rx delivers a Throwable here, and the mapping runs before onFailure is
    // called.
    callback.onFailure(ErrorMapper8.mapError((Throwable) error));
  }
}
