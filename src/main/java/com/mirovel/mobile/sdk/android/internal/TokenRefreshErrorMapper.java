/*
 * Converts failures from token refresh into SyncError. A SyncError passes through as is, a
 * RegistrationError keeps its error type as the code when it is one of five known values, an
 * AuthenticationException becomes storage error 9024, and everything else becomes generic code
 * 10000, each new error carrying the original throwable as cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.SyncError;

public final class TokenRefreshErrorMapper {

  public static SyncError mapToSdkException(final Throwable throwable) {
    if(throwable instanceof SyncError) {
      return (SyncError)throwable;
    }

    final int errorCode;
    final String message;
    if(throwable instanceof RegistrationError) {
      final RegistrationError registrationError = (RegistrationError) throwable;
      // Known types keep their number as the result code; an unlisted one such as 9005 falls to
      // default and becomes 10000 with the generic message.
      switch(registrationError.getErrorType()) {
        case 9000:
          message =
              "Due to a problem with the device internet connection it was not possible to initiate the requested action.";
          errorCode = 9000;
          break;
        case 9001:
          message = "It is not possible to connect with the Token Server.";
          errorCode = 9001;
          break;
        case 9002:
          message =
              "The device registration was removed from the Token Server. " +
              "All locally stored data is removed from the device and the user needs to register again.";
          errorCode = 9002;
          break;
        case 9021:
          message = "The device is not enrolled for mobile authentication with push.";
          errorCode = 9021;
          break;
        case 9023:
          message = "The token has already been enrolled by other device. " +
              "Mobile authentication with push has been disenrolled for all users on this device.";
          errorCode = 9023;
          break;
        default:
          message = "A generic error occurred during mobile authentication token refresh update.";
          errorCode = 10000;
          break;
      }
    }
    else if(throwable instanceof AuthenticationException) {
      message = "The data storage could not be accessed.";
      errorCode = 9024;
    }
    else {
      // A null throwable also lands here, since instanceof is false for it.
      message = "A generic error occurred during mobile authentication token refresh update.";
      errorCode = 10000;
    }
    return new SyncError(new ErrorResultBuilderS(errorCode).setMessage(message).setCause(throwable));
  }
}
