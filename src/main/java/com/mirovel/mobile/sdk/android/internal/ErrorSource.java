package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class ErrorSource implements SingleOnSubscribe {

  private final ClientConfigProvider clientConfigProvider;
  private final Throwable throwable;

  public ErrorSource(final ClientConfigProvider clientConfigProvider, final Throwable throwable) {
    this.clientConfigProvider = clientConfigProvider;
    this.throwable = throwable;
  }

  @Override
  public final void subscribe(final SingleEmitter t) {
    // Each subscription gets the same stored throwable, passed along with the subscriber to
    // ClientConfigProvider.handleValidationFailure.
    ClientConfigProvider.handleValidationFailure(clientConfigProvider, throwable, t);
  }
}
