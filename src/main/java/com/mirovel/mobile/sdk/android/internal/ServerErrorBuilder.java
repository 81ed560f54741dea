/*
 * Logout error description that implements SdkError3. The code is fixed at construction, while the
 * message and cause are changed through chained setters. The message starts as a generic prefix,
 * the cause starts as null, and the descriptor is always a NullUserInfo.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;
import app.callback.error.LogoutError;

public final class ServerErrorBuilder implements SdkError3<LogoutError> {

  private final int code;

  private String message = "The Acme SDK has encountered an error: ";

  /**
   * Stays null unless setCause is called, so getThrowable can return null.
   */
  private Throwable cause;

  private ErrorDetails errorHandler = new NullUserInfo();

  public ServerErrorBuilder(int code) {
    this.code = code;
  }

  @Override
  public final ErrorDetails getDescriptor() {
    return this.errorHandler;
  }

  public final ServerErrorBuilder setCause(@NonNull Throwable cause) {
    this.cause = cause;
    return this;
  }

  @Override
  public final String getMessage() {
    return this.message;
  }

  @Override
  public final int getErrorCode() {
    return this.code;
  }

  /**
   * Replaces the default prefix entirely rather than appending to it.
   */
  public final ServerErrorBuilder setMessage(@NonNull String message) {
    this.message = message;
    return this;
  }

  @Override
  public final Throwable getThrowable() {
    return this.cause;
  }
}
