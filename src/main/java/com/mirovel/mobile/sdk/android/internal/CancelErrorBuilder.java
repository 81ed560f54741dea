/*
 * Gathers the parts of a CancelError report: a code fixed at construction, a message that starts
 * as a generic prefix, empty details and an optional cause. setMessage and setCause return this so
 * calls can be chained.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.CancelError;
import app.callback.error.ErrorDetails;

public final class CancelErrorBuilder implements SdkError3<CancelError> {

  private final int code;
  @NonNull
  private String message = "The Mirovel SDK has encountered an error: ";
  @NonNull
  private ErrorDetails details = new NullUserInfo();
  /**
   * Stays null until setCause is called, and getThrowable returns it unchanged.
   */
  private Throwable cause;

  public CancelErrorBuilder(int code) {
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

  public CancelErrorBuilder setMessage(@NonNull String message) {
    this.message = message;
    return this;
  }

  @Override
  public int getErrorCode() {
    return code;
  }

  public CancelErrorBuilder setCause(@NonNull Throwable throwable) {
    cause = throwable;
    return this;
  }
}
