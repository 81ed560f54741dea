/*
 * Stateless Rx function, shared through INSTANCE, that turns a String into bytes using the
 * platform default charset of String.getBytes().
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class StringToBytesFunction implements Function {
  public static final StringToBytesFunction INSTANCE = new StringToBytesFunction();

  public StringToBytesFunction() {
  }

  @Override
  public final Object apply(final Object t) {
    final String value = (String)t;
    return value.getBytes();
  }

}
