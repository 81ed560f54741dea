package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Predicate;

/**
 * Uses the Boolean itself as the filter result. Null input throws NullPointerException on
 * unboxing.
 */
final class BooleanPredicate<T> implements Predicate {

  public static final BooleanPredicate INSTANCE = new BooleanPredicate<>();

  @Override
  public final boolean test(final Object it) {
    return (Boolean) it;
  }
}
