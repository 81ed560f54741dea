package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.p;

final class TruePredicate<T> implements p {
  public static final TruePredicate INSTANCE = new TruePredicate();

  @Override
  public final boolean test(Object value) {
    // Keeps only true values. A null value throws on unboxing.
    return (Boolean)value;
  }
}
