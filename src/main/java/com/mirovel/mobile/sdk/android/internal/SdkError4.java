/*
 * Describes one SDK error as an integer code, a fixed message prefix, an optional cause and an
 * error-details object, all read through the SdkError3 getters. withCause returns the same
 * instance so it can be chained after construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;

public final class SdkError4 implements SdkError3<RegistrationException2> {
  private final int code;
  /**
   * Stays null until withCause is called.
   */
  private Throwable cause;
  private String message = "The Examplesoft SDK has encountered an error: ";
  /**
   * Defaults to a NullUserInfo instance, so getDescriptor does not return null unless this is
   * reassigned.
   */
  private ErrorDetails messageBuilder = new NullUserInfo();

  public SdkError4(final int code) {
    this.code = code;
  }

  @Override
  public final ErrorDetails getDescriptor() {
    return this.messageBuilder;
  }

  @Override
  public final String getMessage() {
    return this.message;
  }

  @Override
  public final int getErrorCode() {
    return this.code;
  }

  @Override
  public final Throwable getThrowable() {
    return this.cause;
  }

  public final SdkError4 withCause(@NonNull final Throwable cause) {
    this.cause = cause;
    return this;
  }
}
