package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

/**
 * Passes each Throwable to AuthenticationFinisher.access$2200 together with the finisher given at
 * construction.
 */
final class ThrowableMapper2 implements o {

  private final AuthenticationFinisher finisher;

  public ThrowableMapper2(final AuthenticationFinisher finisher) {
    this.finisher = finisher;
  }

  @Override
  public final Object apply(Object obj) {
    Throwable t = (Throwable) obj;
    return AuthenticationFinisher.access$2200(this.finisher, t);
  }

}
