/*
 * Wraps a ResultCallback so that a cleanup function runs before the result or the DeviceError is
 * forwarded. This gives the caller one place to finish its work on either path.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.ResultCallback;
import app.callback.error.DeviceError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokingCallback implements ResultCallback {

  private final ResultCallback delegate;
  private final Function0<Unit> onFinish;
  public static final ConstructorTag CONSTRUCTOR_TAG = new ConstructorTag((byte) 0);

  public static final class ConstructorTag {

    private ConstructorTag() {
    }

    public ConstructorTag(byte b) {
      this();
    }
  }

  public InvokingCallback(ResultCallback resultCallback, Function0<Unit> function0) {
    this.delegate = resultCallback;
    this.onFinish = function0;
  }

  @Override
  public final void onError(DeviceError deviceError) {
    // Cleanup runs before delegation, so an exception from onFinish stops the error from reaching
    // the delegate.
    this.onFinish.invoke();
    this.delegate.onError(deviceError);
  }

  @Override
  public final void onSuccess(CustomInfo deviceInfo) {
    // Same order on success; deviceInfo is forwarded unchanged.
    this.onFinish.invoke();
    this.delegate.onSuccess(deviceInfo);
  }
}
