/*
 * Mutable error description for DeviceError. The code is fixed at construction, while details,
 * message and cause start with defaults and are replaced through chained setters that return the
 * same instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.DeviceError;
import app.callback.error.ErrorDetails;

public final class ErrorBuilder implements SdkError3<DeviceError> {
  private final int code;
  private ErrorDetails details = new NullUserInfo();
  /**
   * This is the default text until setMessage is called, and a set message replaces it rather than
   * being appended to it.
   */
  private String message = "The Mirovel SDK has encountered an error: ";
  /**
   * Stays null unless setCause is called, so getThrowable may return null.
   */
  private Throwable cause;

  public ErrorBuilder(int code) {
    this.code = code;
  }

  @Override
  public ErrorDetails getDescriptor() {
    return this.details;
  }

  @Override
  public int getErrorCode() {
    return this.code;
  }

  @Override
  public String getMessage() {
    return this.message;
  }

  @Override
  public Throwable getThrowable() {
    return this.cause;
  }

  public ErrorBuilder setDetails(@NonNull ErrorDetails descriptor) {
    this.details = descriptor;
    return this;
  }

  public ErrorBuilder setMessage(@NonNull String message) {
    this.message = message;
    return this;
  }

  public ErrorBuilder setCause(@NonNull Throwable cause) {
    this.cause = cause;
    return this;
  }
}
