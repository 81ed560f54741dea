/*
 * Carries the values of a ResetError report: a code set once, a replaceable message, fixed empty
 * details, and a cause that stays null until setCause is called.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;
import app.callback.error.ResetError;

public final class ResetErrorBuilder implements SdkError3<ResetError> {

  private final int code;
  @NonNull
  private String message = "The Mirovel SDK has encountered an error: ";
  @NonNull
  private ErrorDetails details = new NullUserInfo();
  private Throwable cause;

  public ResetErrorBuilder(int code) {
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

  public ResetErrorBuilder setMessage(@NonNull String message) {
    this.message = message;
    return this;
  }

  @Override
  public int getErrorCode() {
    return code;
  }

  public ResetErrorBuilder setCause(@NonNull Throwable throwable) {
    cause = throwable;
    return this;
  }
}
