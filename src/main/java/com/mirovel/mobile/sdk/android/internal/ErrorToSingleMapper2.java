package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;
import e.b.z;

final class ErrorToSingleMapper2<T> implements o<Throwable, z<T>> {
  private final KeyStoreManager keyStoreManager;

  public ErrorToSingleMapper2(final KeyStoreManager keyStoreManager) {
    this.keyStoreManager = keyStoreManager;
  }

  /**
   * Every failure, whatever its type, becomes an AuthenticationException that keeps the original
   * throwable as its cause.
   */
  @Override
  public z<T> apply(final Throwable throwable) {
    DefaultSdkError error = new DefaultSdkError().setThrowable(throwable);
    return z.n(new AuthenticationException(error));
  }
}
