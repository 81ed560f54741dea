/*
 * Adapts a Kotlin Function1 to an RxJava Function by invoking it on the input. The result and any
 * thrown exception pass through unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class FunctionMapper implements Function {

  FunctionMapper(final Function1 function) {
    this.function = function;
  }

  private final Function1 function;

  @Override
  public final Object apply(final Object obj) {
    return function.invoke(obj);
  }
}
