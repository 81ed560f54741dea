/*
 * Rx Action that reports completion by calling the RefreshCallback's onSuccess with no result.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.RefreshCallback;

import io.reactivex.functions.Action;

final class SuccessRunnable2 implements Action {
  private final RefreshCallback callback;

  public SuccessRunnable2(final RefreshCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    callback.onSuccess();
  }
}
