/*
 * A mutable error value with a fixed code, a default message prefix, an optional cause and a
 * NullUserInfo descriptor.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;

public final class ErrorResult implements SdkError3<RetryableHttpError> {

  private final int code;
  private String message = "The Nimbus SDK has encountered an error: ";
  private Throwable cause;
  private ErrorDetails details = new NullUserInfo();

  public ErrorResult(int code) {
    this.code = code;
  }


  @Override
  public ErrorDetails getDescriptor() {
    return details;
  }

  /**
   * Returns this so calls can be chained. The cause stays null until set, so getThrowable can
   * return null, and the message and details keep their initial values because nothing here
   * changes them.
   */
  public ErrorResult setCause(@NonNull Throwable cause) {
    this.cause = cause;
    return this;
  }

  @Override
  public int getErrorCode() {
    return code;
  }

  @Override
  public String getMessage() {
    return message;
  }


  @Override
  public Throwable getThrowable() {
    return cause;
  }


}
