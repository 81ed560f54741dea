/*
 * BaseError raised with one of the enum's fixed numeric codes, a NullUserInfo descriptor, a fixed
 * message prefix and the given cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.BaseError;

public final class SdkException extends BaseError {

  public enum ErrorCode {
    USER_NOT_AUTHENTICATED(9010),
    CONFIGURATION_ERROR(10001),
    NETWORK_CONNECTIVITY_PROBLEM(9000),
    SERVER_NOT_REACHABLE(9001),
    SINGLE_SIGN_ON_DISABLED(10023),
    INVALID_REQUEST(10015),
    GENERAL_ERROR(10000);

    private final int code;

    private ErrorCode(int code) {
      this.code = code;
    }

    public final int getCode() {
      return code;
    }
  }

  /**
   * The enum's number, for example 9001 for SERVER_NOT_REACHABLE, is what reaches BaseError as the
   * first argument.
   */
  public SdkException(ErrorCode errorCode, Throwable cause) {
    super(errorCode.getCode(), new NullUserInfo(), "The Example SDK has encountered an error: ", cause);
  }

  @Override
  public final int getErrorType() {
    return errorType;
  }
}
