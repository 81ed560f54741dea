package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

final class BooleanNegator implements o {
  public static final BooleanNegator INSTANCE = new BooleanNegator();

  public BooleanNegator() {}

  /**
   * value must be a non-null Boolean: null fails on unboxing, and any other type fails the cast.
   */
  @Override
  public Object apply(Object value) {
    return !(Boolean)value;
  }
}
