/*
 * Mutable descriptor with a fixed code. Its setters return this, so calls can be chained on one
 * instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;
import app.callback.error.ProfileError;

/**
 * ProfileError descriptor for authenticator (de)registration. Details stay the NullUserInfo
 * default; getThrowable is null until setCause.
 */
public final class SdkErrorInfo implements SdkError3<ProfileError> {
  private final int code;
  private ErrorDetails details = new NullUserInfo();
  /**
   * Default message prefix, kept until setMessage replaces it.
   */
  private String message = "The Mirovel SDK has encountered an error: ";
  private Throwable cause;

  /**
   * Any int is accepted as the code, with no range check.
   */
  public SdkErrorInfo(int code) {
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
   * Replaces the default message instead of extending it.
   */
  public SdkErrorInfo setMessage(@NonNull String message) {
    this.message = message;
    return this;
  }

  public SdkErrorInfo setCause(@NonNull Throwable cause) {
    this.cause = cause;
    return this;
  }
}
