package com.mirovel.mobile.sdk.android.internal;

import com.vendor.mobile.sdk.android.model.entity.DeviceInfo;

import io.reactivex.functions.Action;

final class ResultAction implements Action {

  private final Authenticator2.Callback2 callback;
  private final DeviceInfo result;

  public ResultAction(final Authenticator2.Callback2 callback, final DeviceInfo result) {
    this.callback = callback;
    this.result = result;
  }

  @Override
  public final void run() {
    // Reports success with the DeviceInfo captured at construction, not with any value produced
    // when run.
    callback.onSuccess(result);
  }
}
