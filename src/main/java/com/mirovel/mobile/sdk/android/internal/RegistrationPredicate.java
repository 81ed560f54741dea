/*
 * Filter predicate that keeps true Boolean values, drops false ones, and throws on null when
 * unboxing.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Predicate;

final class RegistrationPredicate implements Predicate {
  public static final RegistrationPredicate INSTANCE = new RegistrationPredicate();

  @Override
  public final boolean test(Object state) {
    return (Boolean) state;
  }
}
