/*
 * Adapts AuthenticatorRegistry.checkFingerprintCount to an RxJava Function over a fixed registry
 * and authenticator.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class FingerprintStepMapper implements Function {

  private final AuthenticatorRegistry authenticatorRegistry;
  private final Authenticator authenticator;

  public FingerprintStepMapper(AuthenticatorRegistry authenticatorRegistry, Authenticator authenticator) {
    this.authenticatorRegistry = authenticatorRegistry;
    this.authenticator = authenticator;
  }

  @Override
  public final Object apply(Object count) {
    // The upstream value must be an Integer, or the cast throws ClassCastException; a null value
    // reaches the check unchanged.
    return AuthenticatorRegistry.checkFingerprintCount(authenticatorRegistry, authenticator, (Integer) count);
  }
}
