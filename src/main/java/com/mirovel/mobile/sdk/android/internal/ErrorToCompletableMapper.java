package com.mirovel.mobile.sdk.android.internal;

import e.b.b_2;
import e.b.i0.o;

final class ErrorToCompletableMapper implements o<Throwable, b_2> {
  private final KeyStoreManager keyStoreManager;

  public ErrorToCompletableMapper(final KeyStoreManager keyStoreManager) {
    this.keyStoreManager = keyStoreManager;
  }

  /**
   * Every failure, whatever its type, becomes an AuthenticationException that keeps the original
   * throwable as its cause.
   */
  @Override
  public b_2 apply(final Throwable throwable) {
    DefaultSdkError error = new DefaultSdkError().setThrowable(throwable);
    return b_2.q(new AuthenticationException(error));
  }
}
