/*
 * Rx Action whose run calls onSuccess on the ConfirmCallback given at construction and does
 * nothing else.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.ConfirmCallback;

import io.reactivex.functions.Action;

final class SuccessAction implements Action {
  private final ConfirmCallback callback;

  public SuccessAction(ConfirmCallback confirmCallback) {
    this.callback = confirmCallback;
  }

  @Override
  public final void run() {
    this.callback.onSuccess();
  }
}
