/*
 * RxJava completion action: when run, it reports success to the ValueCallback with the CustomInfo
 * captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.ValueCallback;

import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

import io.reactivex.functions.Action;

final class SuccessNotifier implements Action {
  private final ValueCallback callback;
  private final CustomInfo deviceInfo;

  public SuccessNotifier(final ValueCallback callback, final CustomInfo deviceInfo) {
    this.callback = callback;
    this.deviceInfo = deviceInfo;
  }

  @Override
  public void run() {
    this.callback.onSuccess(this.deviceInfo);
  }
}
