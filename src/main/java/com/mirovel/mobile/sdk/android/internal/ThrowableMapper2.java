package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

/**
 * Passes each Throwable to AuthenticationFinisher.mapAuthenticationError together with the finisher given at
 * construction.
 */
final class ThrowableMapper2 implements Function {

  private final AuthenticationFinisher finisher;

  public ThrowableMapper2(final AuthenticationFinisher finisher) {
    this.finisher = finisher;
  }

  @Override
  public final Object apply(Object obj) {
    Throwable t = (Throwable) obj;
    return AuthenticationFinisher.mapAuthenticationError(this.finisher, t);
  }

}
