/*
 * Error-mapping function for Completable streams that keeps known SDK errors and wraps everything
 * else as a generic registration failure.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class RegistrationErrorMapper2 implements Function {
  public static final RegistrationErrorMapper2 instance = new RegistrationErrorMapper2();

  public RegistrationErrorMapper2() {}

  @Override
  public final Object apply(Object object) {
    Throwable throwable = (Throwable) object;
    // AuthenticationException and RegistrationException pass through unchanged; any other
    // Throwable, such as an IOException, becomes a RegistrationException with code 9008 that keeps
    // the original as its cause.
    if (throwable instanceof AuthenticationException || throwable instanceof RegistrationException) {
      return Completable.error(throwable);
    }
    return Completable.error(new RegistrationException(
        new SdkErrorBuilder(9008).setMessage("A generic error occurred during client registration action.").setCause(throwable)));
  }
}
