/*
 * Predicate for filtering custom authenticators. It casts each item to MirovelCustomAuthenticator
 * and delegates to CustomAuthenticatorHandler.matchesId with the captured id; any other item type
 * throws ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;

import io.reactivex.functions.Predicate;

final class MatchingPredicate implements Predicate {

  private final String name;

  public MatchingPredicate(final String authenticatorId) {
    name = authenticatorId;
  }

  @Override
  public final boolean test(Object authenticator) throws Exception {
    return CustomAuthenticatorHandler.matchesId(name, (MirovelCustomAuthenticator) authenticator);
  }
}
