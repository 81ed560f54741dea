/*
 * Stateless function mapping a Boolean to its negation; the shared INSTANCE lets
 * SessionManager.hasSession invert the isSessionMissing chain.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class NegateBooleanFunction implements Function {

  public static final NegateBooleanFunction INSTANCE = new NegateBooleanFunction();

  public NegateBooleanFunction() {
  }

  @Override
  public final Object apply(Object value) {
    return Boolean.valueOf(!((Boolean) value).booleanValue());
  }

}
