/*
 * Rx function that passes each throwable, with its ClientConfigProvider, to the static
 * handleValidationError and returns that method's result.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ErrorToResultFunction implements Function {

  private final ClientConfigProvider clientConfigProvider;

  public ErrorToResultFunction(final ClientConfigProvider clientConfigProvider) {
    this.clientConfigProvider = clientConfigProvider;
  }

  @Override
  public final Object apply(final Object t) {
    return ClientConfigProvider.handleValidationError(clientConfigProvider, (Throwable)t);
  }
}
