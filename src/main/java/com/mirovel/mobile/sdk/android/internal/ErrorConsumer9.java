/*
 * Error consumer that converts the throwable with TokenRefreshErrorMapper.mapToSdkException and
 * delivers the result to the RefreshCallback's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.RefreshCallback;

import io.reactivex.functions.Consumer;

final class ErrorConsumer9 implements Consumer {
  private final Config manager;
  private final RefreshCallback callback;

  public ErrorConsumer9(final Config manager, final RefreshCallback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public final void accept(final Object throwable) {
    callback.onError(TokenRefreshErrorMapper.mapToSdkException((Throwable) throwable));
  }
}
