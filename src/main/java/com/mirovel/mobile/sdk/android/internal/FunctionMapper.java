package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

import g.w.c.b_2;

/**
 * Passes each value to the wrapped function and returns its result unchanged.
 */
final class FunctionMapper implements o {

  FunctionMapper(final b_2 function) {
    this.function = function;
  }

  private final b_2 function;

  @Override
  public final Object apply(final Object obj) {
    return function.invoke(obj);
  }
}
