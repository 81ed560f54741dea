/*
 * Collects what a RegistrationError report exposes: a code fixed at construction, a message,
 * details and an optional cause. setMessage and setCause return this so calls can be chained.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;
import app.callback.error.RegistrationError;

public final class RegistrationErrorBuilder implements SdkError3<RegistrationError> {

  private final int code;
  @NonNull
  private String message = "The Mirovel SDK has encountered an error: ";
  @NonNull
  private ErrorDetails details = new NullUserInfo();
  private Throwable cause;

  public RegistrationErrorBuilder(int code) {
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

  public RegistrationErrorBuilder setMessage(@NonNull String message) {
    this.message = message;
    return this;
  }

  @Override
  public int getErrorCode() {
    return code;
  }

  public RegistrationErrorBuilder setCause(@NonNull Throwable throwable) {
    cause = throwable;
    return this;
  }
}
