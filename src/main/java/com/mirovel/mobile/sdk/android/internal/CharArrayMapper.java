/*
 * RxJava mapping function that turns each String item into a new char array; a single shared
 * instance is exposed.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class CharArrayMapper implements Function {
  public static final CharArrayMapper instance = new CharArrayMapper();

  public CharArrayMapper() {}

  @Override
  public final Object apply(Object object) {
    return ((String) object).toCharArray();
  }
}
