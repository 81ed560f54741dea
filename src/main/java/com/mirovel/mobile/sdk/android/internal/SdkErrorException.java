/*
 * BaseError subclass built from an SdkError3, whose error code, descriptor, message and throwable
 * go into the super constructor. getErrorType returns the inherited errorType field.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.BaseError;

public final class SdkErrorException extends BaseError {

  public SdkErrorException(@NonNull SdkError3<SdkErrorException> sdkError) {
    super(sdkError.getErrorCode(), sdkError.getDescriptor(), sdkError.getMessage(), sdkError.getThrowable());
  }

  @Override
  public final int getErrorType() {
    return errorType;
  }
}
