package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

/**
 * Stateless Boolean negation, shared via INSTANCE. A null or non-Boolean input throws on the cast.
 */
final class NegateBooleanFunction implements o {

  public static final NegateBooleanFunction INSTANCE = new NegateBooleanFunction();

  public NegateBooleanFunction() {
  }

  @Override
  public final Object apply(Object value) {
    return Boolean.valueOf(!((Boolean) value).booleanValue());
  }

}
