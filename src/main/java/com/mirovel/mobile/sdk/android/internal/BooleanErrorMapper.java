/*
 * Function for a flatMapCompletable step. A TRUE input yields a Completable that fails with the
 * captured error; FALSE or null yields one that completes at once. Any non-Boolean input throws
 * ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class BooleanErrorMapper implements Function {

  private final Throwable error;

  public BooleanErrorMapper(final Throwable errorToThrowOnTrue) {
    error = errorToThrowOnTrue;
  }

  @Override
  public final Object apply(final Object o) {
    final Boolean result = (Boolean) o;
    final Throwable error = this.error;
    return Boolean.TRUE.equals(result) ? Completable.error(error) : Completable.complete();
  }
}
