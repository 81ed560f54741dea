package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

/**
 * Routes a failure through OAuthTokenManager's token-request error mapping.
 */
final class ErrorMapper implements o {
  private final OAuthTokenManager manager;

  public ErrorMapper(final OAuthTokenManager manager) {
    this.manager = manager;
  }

  @Override
  public final Object apply(final Object throwable) {
    return OAuthTokenManager.access$2900(manager, (Throwable) throwable);
  }
}
