/*
 * Turns any Throwable into a failed Completable whose error is an AuthenticationException. That
 * exception wraps a DefaultSdkError holding the original throwable.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class ErrorToCompletableMapper implements Function<Throwable, Completable> {
  private final KeyStoreManager keyStoreManager;

  public ErrorToCompletableMapper(final KeyStoreManager keyStoreManager) {
    this.keyStoreManager = keyStoreManager;
  }

  @Override
  public Completable apply(final Throwable throwable) {
    DefaultSdkError error = new DefaultSdkError().setThrowable(throwable);
    return Completable.error(new AuthenticationException(error));
  }
}
