/*
 * Carries the code, message, cause and details of a token error for the SDK's error types;
 * setMessage and setCause return the builder so calls can be chained.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.ErrorDetails;
import app.callback.error.TokenError;

public final class TokenErrorBuilder implements SdkError3<TokenError> {

  private final int errorCode;

  private Throwable cause;

  /**
   * Used only when setMessage is never called; setMessage replaces the whole text rather than
   * appending to it.
   */
  private String message = "The Acme SDK has encountered an error: ";

  private ErrorDetails details = new NullUserInfo();

  public TokenErrorBuilder(int errorCode) {
    this.errorCode = errorCode;
  }

  @Override
  public final ErrorDetails getDescriptor() {
    return details;
  }

  public final TokenErrorBuilder setMessage(String message) {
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

  @Override
  public final Throwable getThrowable() {
    // Returns null until setCause has been called.
    return cause;
  }

  public final TokenErrorBuilder setCause(Throwable cause) {
    this.cause = cause;
    return this;
  }
}
