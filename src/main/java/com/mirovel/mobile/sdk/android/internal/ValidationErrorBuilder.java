/*
 * Builds a ValidationError report from a code given at construction plus a message and cause set
 * through chaining setters. The details keep their initial empty value.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;
import app.callback.error.ValidationError;

public final class ValidationErrorBuilder implements SdkError3<ValidationError> {

  private final int code;
  @NonNull
  private String message = "The Mirovel SDK has encountered an error: ";
  @NonNull
  private ErrorDetails details = new NullUserInfo();
  /**
   * Null until setCause runs, so getThrowable can return null.
   */
  private Throwable cause;

  public ValidationErrorBuilder(int code) {
    this.code = code;
  }

  @Override
  public Throwable getThrowable() {
    return cause;
  }

  @NonNull
  @Override
  public ErrorDetails getDescriptor() {
    return details;
  }

  @NonNull
  @Override
  public String getMessage() {
    return message;
  }

  public ValidationErrorBuilder setMessage(@NonNull String message) {
    this.message = message;
    return this;
  }

  @Override
  public int getErrorCode() {
    return code;
  }

  public ValidationErrorBuilder setCause(@NonNull Throwable throwable) {
    cause = throwable;
    return this;
  }
}
