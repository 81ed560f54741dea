/*
 * RxJava Function that inverts a Boolean. A null or non-Boolean input throws on the cast or the
 * unboxing.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class BooleanNegator2 implements Function {

  public static final BooleanNegator2 INSTANCE = new BooleanNegator2();

  public BooleanNegator2() {}

  @Override
  public final Object apply(Object obj) {
    return !((Boolean) obj);
  }
}
