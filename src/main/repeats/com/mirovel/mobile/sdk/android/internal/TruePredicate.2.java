package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Predicate;

final class TruePredicate<T> implements Predicate {
  public static final TruePredicate INSTANCE = new TruePredicate();

  @Override
  public final boolean test(Object value) {
    // Keeps only true values. A null value throws on unboxing.
    return (Boolean)value;
  }
}
