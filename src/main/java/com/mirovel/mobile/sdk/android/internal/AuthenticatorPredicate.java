/*
 * Tests a UserProfile against a fixed list of authenticators by returning whatever
 * UserProfileDataStore.filterNotInList gives, so it can serve as an RxJava filter predicate.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Predicate;

import java.util.List;

final class AuthenticatorPredicate implements Predicate {
  private final List authenticators;

  public AuthenticatorPredicate(final List authenticators) {
    this.authenticators = authenticators;
  }

  @Override
  public final boolean test(final Object value) {
    try {
      return UserProfileDataStore.filterNotInList(authenticators, (UserProfile) value);
    } catch(final Throwable throwable) {
      // Any failure, including a ClassCastException for a value that is not a UserProfile, leaves
      // test unchanged and unwrapped through rethrow.
      throw rethrow(throwable);
    }
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
