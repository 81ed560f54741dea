/*
 * Stateless Rx filter, shared through INSTANCE, that casts each item to UserAuthenticator and
 * keeps it only when AuthenticatorRegistry.isValidResult returns true.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Predicate;

final class ValidResultPredicate implements Predicate {

  public static final ValidResultPredicate INSTANCE = new ValidResultPredicate();

  public ValidResultPredicate() {
  }

  @Override
  public final boolean test(final Object obj) {
    return AuthenticatorRegistry.isValidResult((UserAuthenticator)obj);
  }
}
