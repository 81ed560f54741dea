/*
 * Rx filter that checks each MirovelCustomAuthenticator against the captured Authenticator through
 * AuthenticationHandler.validate. An item is passed on only when that call returns true.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;

import io.reactivex.functions.Predicate;

final class RethrowingPredicate implements Predicate {

  private final Authenticator validator;

  public RethrowingPredicate(Authenticator authenticator) {
    validator = authenticator;
  }

  @Override
  public final boolean test(Object obj) {
    try {
      return AuthenticationHandler.validate(validator, (MirovelCustomAuthenticator) obj);
    } catch (Throwable throwable) {
      // Any throwable from validate propagates as the original error, even a checked one, so the
      // stream sees it unwrapped.
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
