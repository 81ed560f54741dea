/*
 * RxJava function that negates a Boolean; INSTANCE holds no state and can be shared.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class BooleanNegator implements Function {
  public static final BooleanNegator INSTANCE = new BooleanNegator();

  public BooleanNegator() {}

  @Override
  public Object apply(Object value) {
    // A null or non-Boolean input throws.
    return !(Boolean)value;
  }
}
