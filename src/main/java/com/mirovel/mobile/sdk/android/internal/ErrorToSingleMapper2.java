/*
 * Turns any Throwable into Single.error carrying an AuthenticationException around a
 * DefaultSdkError that holds the original throwable. The caller chooses T, so the mapper fits any
 * Single<T> chain.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;
import io.reactivex.Single;

final class ErrorToSingleMapper2<T> implements Function<Throwable, Single<T>> {
  private final KeyStoreManager keyStoreManager;

  public ErrorToSingleMapper2(final KeyStoreManager keyStoreManager) {
    this.keyStoreManager = keyStoreManager;
  }

  @Override
  public Single<T> apply(final Throwable throwable) {
    DefaultSdkError error = new DefaultSdkError().setThrowable(throwable);
    return Single.error(new AuthenticationException(error));
  }
}
