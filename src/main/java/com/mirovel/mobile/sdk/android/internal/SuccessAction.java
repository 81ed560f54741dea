package com.mirovel.mobile.sdk.android.internal;

import app.callback.ConfirmCallback;

import e.b.i0.a_2;

/**
 * Reports success with no value each time run() is called.
 */
final class SuccessAction implements a_2 {
  private final ConfirmCallback callback;

  public SuccessAction(ConfirmCallback confirmCallback) {
    this.callback = confirmCallback;
  }

  @Override
  public final void run() {
    this.callback.onSuccess();
  }
}
