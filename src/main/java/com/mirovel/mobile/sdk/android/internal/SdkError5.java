/*
 * Mutable error value with a code fixed at construction. The message starts as a generic prefix
 * and the cause as null. The descriptor is a NullUserInfo that no method replaces.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;

public final class SdkError5 implements SdkError3<SdkError2> {

  private final int code;
  private Throwable cause;
  private String message = "The Exampleco SDK has encountered an error: ";
  private ErrorDetails errorInfo = new NullUserInfo();

  public SdkError5(final int code) {
    this.code = code;
  }

  @Override
  public final ErrorDetails getDescriptor() {
    return this.errorInfo;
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

  public final SdkError5 setCause(final @NonNull Throwable cause) {
    this.cause = cause;
    return this;
  }

  /**
   * Replaces the whole default message rather than appending to it. Both setters return this, so
   * calls chain, as in new SdkError5(code).setMessage(text).setCause(error).
   */
  public final SdkError5 setMessage(final @NonNull String message) {
    this.message = message;
    return this;
  }
}
