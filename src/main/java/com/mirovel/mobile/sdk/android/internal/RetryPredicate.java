/*
 * RxJava predicate that passes an event only when the handler reports it as its current
 * registration.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;

import io.reactivex.functions.Predicate;

final class RetryPredicate implements Predicate {
  private final AuthenticatorRegistrationHandler handler;

  public RetryPredicate(final AuthenticatorRegistrationHandler handler) {
    this.handler = handler;
  }

  @Override
  public boolean test(final Object event) throws Exception {
    // Events must be MirovelCustomAuthenticator instances; any other type fails the cast.
    return this.handler.isCurrentRegistration((MirovelCustomAuthenticator)event);
  }
}
