/*
 * onErrorResumeNext function that hands the throwable to OAuthTokenManager.access$2900, which
 * always returns an error Single carrying SdkError2.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ErrorMapper implements Function {
  private final OAuthTokenManager manager;

  public ErrorMapper(final OAuthTokenManager manager) {
    this.manager = manager;
  }

  @Override
  public final Object apply(final Object throwable) {
    return OAuthTokenManager.access$2900(manager, (Throwable) throwable);
  }
}
