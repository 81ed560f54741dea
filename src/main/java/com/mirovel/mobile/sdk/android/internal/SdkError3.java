/*
 * Contract for error descriptors that expose a code, a message, details and an optional cause;
 * SdkErrorInfo implements it for ProfileError.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.BaseError;
import app.callback.error.ErrorDetails;

/**
 * Read-only view of an SDK error. T is not used by any member declared here.
 */
public interface SdkError3<T extends BaseError> {
  String getMessage();
  
  int getErrorCode();
  
  ErrorDetails getDescriptor();
  
  Throwable getThrowable();
}
