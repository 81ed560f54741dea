/*
 * Mutable error descriptor that holds a fixed code, plus a message and a cause that can be set in
 * a chain. Its descriptor defaults to NullUserInfo.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;

public final class SdkErrorBuilder3 implements SdkError3<TokenRefreshException> {
  private Throwable cause;
  /**
   * This prefix is used when setMessage is never called; setMessage replaces it rather than
   * appending to it.
   */
  private String message = "The Acme SDK has encountered an error: ";
  /**
   * No setter exists, so getDescriptor always returns this same NullUserInfo instance.
   */
  private ErrorDetails errorCodeMapper = new NullUserInfo();
  private final int errorCode;

  public SdkErrorBuilder3(int errorCode) {
    this.errorCode = errorCode;
  }

  @Override
  public final ErrorDetails getDescriptor() {
    return errorCodeMapper;
  }

  public final SdkErrorBuilder3 setMessage(@NonNull String message) {
    this.message = message;
    return this;
  }

  @Override
  public final String getMessage() {
    return message;
  }

  @Override
  public final int getErrorCode() {
    return errorCode;
  }

  public final SdkErrorBuilder3 setCause(@NonNull Throwable cause) {
    this.cause = cause;
    return this;
  }

  @Override
  public final Throwable getThrowable() {
    // Returns null until setCause has been called.
    return cause;
  }
}
