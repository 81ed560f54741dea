/*
 * Filter for reactive streams of UserAuthenticator that lets through only entries whose
 * isRegistered() is true; it keeps no state, so the shared INSTANCE can be reused.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Predicate;

final class RegisteredAuthenticatorPredicate
 implements Predicate<UserAuthenticator> {
  @Override
  public boolean test(UserAuthenticator userAuthenticator) {
    return userAuthenticator.isRegistered();
  }

  public RegisteredAuthenticatorPredicate() {
  }

  static {
      RegisteredAuthenticatorPredicate predicate = new RegisteredAuthenticatorPredicate();
      INSTANCE = predicate;
  }

  public static final RegisteredAuthenticatorPredicate INSTANCE;
}
