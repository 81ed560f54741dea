/*
 * Stateless Rx function, shared through INSTANCE, that casts its input to ClientConfig and returns
 * ClientConfigProvider.toFreshResult for it.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ResponseMapper3 implements Function {
  public static final ResponseMapper3 INSTANCE = new ResponseMapper3();

  public ResponseMapper3() {
  }

  @Override
  public final Object apply(final Object t) {
    return ClientConfigProvider.toFreshResult((ClientConfig)t);
  }
}
