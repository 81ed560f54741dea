/*
 * An error type that passes a builder's error code, descriptor, message and throwable to
 * BaseError. getErrorType returns the inherited errorType field.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.BaseError;

public final class SdkError2 extends BaseError {
  public SdkError2(@NonNull SdkError3<SdkError2> sdkErrorBuilder) { super(sdkErrorBuilder.getErrorCode(), sdkErrorBuilder.getDescriptor(), sdkErrorBuilder.getMessage(), sdkErrorBuilder.getThrowable()); }

  @Override
  public final int getErrorType() {
    return this.errorType;
  }
}
