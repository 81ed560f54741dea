/*
 * BaseError subtype built from an SdkError3, whose code, descriptor, message and throwable are
 * copied into the BaseError constructor; getErrorType returns the inherited errorType.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.BaseError;

public final class BuilderException extends BaseError {

  public BuilderException(@NonNull SdkError3<BuilderException> error) {
    super(error.getErrorCode(), error.getDescriptor(), error.getMessage(), error.getThrowable());
  }

  @Override
  public final int getErrorType() {
    return errorType;
  }
}
