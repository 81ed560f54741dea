/*
 * Fixed-content SDK error: the message, code and descriptor are set when the object is created,
 * and only the cause can be attached later through the chaining setter, which returns this same
 * instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;

public final class DefaultSdkError implements SdkError3<AuthenticationException> {
  private String message = "The Acme SDK has encountered an error: ";
  
  private final int errorCode = 9024;
  
  private ErrorDetails descriptor = new NullUserInfo();
  
  private Throwable throwable;
  
  @Override
  public final ErrorDetails getDescriptor() {
    return this.descriptor;
  }
  
  public final DefaultSdkError setThrowable(@NonNull Throwable throwable) {
    this.throwable = throwable;
    return this;
  }
  
  @Override
  public final String getMessage() {
    return this.message;
  }
  
  @Override
  public final int getErrorCode() {
    // Returns the literal 9024, the same value held in errorCode.
    return 9024;
  }
  
  @Override
  public final Throwable getThrowable() {
    return this.throwable;
  }
}
