/*
 * Holds the code, message, cause and details of an authorization error for the SDK's error types;
 * only the cause can change after construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;

public final class AuthorizationErrorBuilder implements SdkError3<AuthorizationException> {

  private final int errorCode;

  private Throwable cause;

  /**
   * No setter exists in this class, so getMessage returns this default prefix unchanged.
   */
  private String message = "The Acme SDK has encountered an error: ";

  private ErrorDetails details = new NullUserInfo();

  public AuthorizationErrorBuilder(int errorCode) {
    this.errorCode = errorCode;
  }

  @Override
  public final ErrorDetails getDescriptor() {
    return details;
  }

  @Override
  public final String getMessage() {
    return message;
  }

  @Override
  public final int getErrorCode() {
    return errorCode;
  }

  @Override
  public final Throwable getThrowable() {
    // Returns null until setCause has been called.
    return cause;
  }

  public final AuthorizationErrorBuilder setCause(@NonNull Throwable cause) {
    this.cause = cause;
    return this;
  }
}
