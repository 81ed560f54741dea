package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.p;

/**
 * Keeps only the UserAuthenticator items that AuthenticatorRegistry.isValidResult accepts.
 */
final class ValidResultPredicate implements p {

  public static final ValidResultPredicate INSTANCE = new ValidResultPredicate();

  public ValidResultPredicate() {
  }

  @Override
  public final boolean test(final Object obj) {
    return AuthenticatorRegistry.isValidResult((UserAuthenticator)obj);
  }
}
