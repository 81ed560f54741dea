/*
 * Converts any Throwable from a Single Sign-On flow into a TokenError. An existing TokenError is
 * returned as is; an SdkException is mapped by its error type to a fixed code and message, an
 * AuthenticationException becomes a storage error, and anything else becomes the generic error,
 * with the original throwable kept as cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.TokenError;

public final class SsoErrorMapper {

  public static TokenError mapSsoError(final Throwable throwable) {
    // Returned unchanged, not wrapped, so its code and cause stay as they were.
    if(throwable instanceof TokenError) {
      return (TokenError)throwable;
    }

    final int errorCode;
    final String message;
    final TokenErrorBuilder errorResultBuilder;
    if(throwable instanceof SdkException) {
      final SdkException mirovel = (SdkException) throwable;
      // Compared against the ErrorCode values one by one; for example a SERVER_NOT_REACHABLE type
      // yields code 9001 with the Token Server message.
      final int errorType = mirovel.getErrorType();
      if(errorType == SdkException.ErrorCode.USER_NOT_AUTHENTICATED.getCode()) {
        message =
            "No user is currently authenticated, possibly due to the fact that the access token has expired. " +
            "A user must be authenticated in order to perform the Single Sign-On.";
        errorCode = 9010;
      }
      else if(errorType == SdkException.ErrorCode.CONFIGURATION_ERROR.getCode()) {
        message = "The Single Sign-On feature is not supported by the Identity Provider";
        errorCode = 10001;
      }
      else if(errorType == SdkException.ErrorCode.NETWORK_CONNECTIVITY_PROBLEM.getCode()) {
        message = "Due to a problem with the device internet connection it was not possible to initiate the requested action.";
        errorCode = 9000;
      }
      else if(errorType == SdkException.ErrorCode.SERVER_NOT_REACHABLE.getCode()) {
        message = "It is not possible to connect with the Token Server.";
        errorCode = 9001;
      }
      else if(errorType == SdkException.ErrorCode.SINGLE_SIGN_ON_DISABLED.getCode()) {
        message = "The Single Sign-On feature is disabled.";
        errorCode = 10023;
      }
      else if(errorType == SdkException.ErrorCode.INVALID_REQUEST.getCode()) {
        message = "The request to the Token Server was invalid. Please verify that the Token Server configuration is correct " +
                  "and that no reverse proxy is interfering with the connection.";
        errorCode = 10015;
      }
      else if(errorType == SdkException.ErrorCode.GENERAL_ERROR.getCode()) {
        message = "A generic error occurred during the Single Sign-On action.";
        errorCode = 10000;
      }
      else {
        // GENERAL_ERROR and any unlisted type both end with code 10000 and the same generic
        // message.
        message = "A generic error occurred during the Single Sign-On action.";
        errorCode = 10000;
      }
      errorResultBuilder = new TokenErrorBuilder(errorCode).setMessage(message);
      return new TokenError(errorResultBuilder.setCause(throwable));
    }
    else if(throwable instanceof AuthenticationException) {
      // Code 9024 is also what TokenRefreshErrorMapper uses for this exception type.
      errorResultBuilder = new TokenErrorBuilder(9024).setMessage("The data storage could not be accessed.");
      return new TokenError(errorResultBuilder.setCause(throwable));
    }

    // Any other throwable, and null as well since instanceof is false for it, ends here with code
    // 10000.
    errorResultBuilder = new TokenErrorBuilder(10000).setMessage("A generic error occurred during the Single Sign-On action.");
    return new TokenError(errorResultBuilder.setCause(throwable));
  }
}
