/*
 * Mutable error description for ConnectionError. It has a fixed code, a default message and an
 * optional cause, with chained setters that return the same instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ConnectionError;
import app.callback.error.ErrorDetails;

public final class ErrorBuilderForGroup implements SdkError3<ConnectionError> {
  private final int code;
  /**
   * Nothing in this class reassigns details, so getDescriptor always returns this NullUserInfo
   * instance.
   */
  private ErrorDetails details = new NullUserInfo();
  private String message = "The Mirovel SDK has encountered an error: ";
  private Throwable cause;

  public ErrorBuilderForGroup(int code) {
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

  /**
   * Replaces the default prefix wholesale, so a caller that wants the prefix must include it in
   * its own text.
   */
  public ErrorBuilderForGroup setMessage(@NonNull String message) {
    this.message = message;
    return this;
  }

  public ErrorBuilderForGroup setCause(@NonNull Throwable cause) {
    this.cause = cause;
    return this;
  }
}
