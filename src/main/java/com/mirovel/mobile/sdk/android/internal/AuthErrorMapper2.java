/*
 * Converts any throwable raised during an authentication action into a CancelError that the SDK
 * can hand to its callbacks. An existing CancelError passes through unchanged. WrappedHttpError,
 * SdkError2 and AuthorizationException are switched on their integer error type to choose a code
 * and message, and AuthenticationException always gets code 9024. Any other throwable, or a type
 * value with no matching case, keeps the generic code 10000. The chosen builder then gets the
 * original throwable as its cause, and the CancelError is built from that builder.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.CancelError;

public final class AuthErrorMapper2 {


  public static CancelError mapToSdkError(Throwable throwable) {
    // The generic builder is created first so that every branch which matches nothing still has a
    // result; each matching case replaces it with a new builder.
    CancelErrorBuilder errorUnknown = (new CancelErrorBuilder(10000)).setMessage("A generic error occurred during the authentication action.");
    // Only the AuthorizationException branch sets this text. It stays empty on every other path,
    // so the emptiness check further down changes the builder only in that branch.
    String errorMessage = "";
    // Returned as is, without a cause attached, so a CancelError that is mapped again is not
    // wrapped inside another CancelError.
    if (throwable instanceof CancelError) {
      return (CancelError) throwable;
    } else {
      if (throwable instanceof WrappedHttpError) {
        // Type values without a case fall through with the generic builder. For example, a
        // WrappedHttpError of type 9003 has no case here, so it ends as code 10000 with the
        // generic message.
        switch (((WrappedHttpError) throwable).getErrorType()) {
          case 9000:
            errorUnknown = (new CancelErrorBuilder(9000)).setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
            break;
          case 9001:
            errorUnknown = (new CancelErrorBuilder(9001)).setMessage("It is not possible to connect with the Token Server.");
            break;
          case 9002:
            errorUnknown = (new CancelErrorBuilder(9002)).setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
            break;
          case 9004:
            errorUnknown = (new CancelErrorBuilder(9004)).setMessage("The Token Server denotes that the current app is no longer valid and can no longer be used. The end-user must update the application. Updating the SDK configuration might also solve the problem.");
            break;
          case 9005:
            errorUnknown = (new CancelErrorBuilder(9005)).setMessage("The Token Server does not allow this application to run on the current OS version. Instruct the user to update the OS.");
            break;
          // Type 9008 keeps the generic code 10000 and replaces only the message.
          case 9008:
            errorUnknown = (new CancelErrorBuilder(10000)).setMessage("The device could not be registered with the Token Server, " + "verify that the SDK configuration, Token Server configuration and security features are correctly configured.");
        }
      } else if (throwable instanceof SdkError2) {
        switch (((SdkError2) throwable).getErrorType()) {
          case 9000:
            errorUnknown = (new CancelErrorBuilder(9000)).setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
            break;
          case 9001:
            errorUnknown = (new CancelErrorBuilder(9001)).setMessage("It is not possible to connect with the Token Server.");
            break;
          // SdkError2 types 100001 and 10001 both produce code 10001 with the same scope message.
          case 100001:
            errorUnknown = (new CancelErrorBuilder(10001)).setMessage("The Token Server configuration does not allow one of the requested scopes.");
            break;
          case 9002:
            errorUnknown = (new CancelErrorBuilder(9002)).setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
            break;
          case 9003:
            errorUnknown = (new CancelErrorBuilder(9003)).setMessage("The profile for which authentication was requested is no longer available on the Token Server. Therefore, any local data associated to this user profile has also been removed.");
            break;
          case 10001:
            errorUnknown = (new CancelErrorBuilder(10001)).setMessage("The Token Server configuration does not allow one of the requested scopes.");
        }
      } else if (throwable instanceof AuthorizationException) {
        switch (((AuthorizationException) throwable).getErrorType()) {
          case 9000:
            errorUnknown = (new CancelErrorBuilder(9000)).setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
            break;
          case 9001:
            errorUnknown = (new CancelErrorBuilder(9001)).setMessage("It is not possible to connect with the Token Server.");
            break;
          case 9002:
            errorUnknown = (new CancelErrorBuilder(9002)).setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
            break;
          case 9003:
            errorUnknown = (new CancelErrorBuilder(9003)).setMessage("The profile for which authentication was requested is no longer available on the Token Server. Therefore, any local data associated to this user profile has also been removed.");
            break;
          // For 100000, 100001 and 100003 only the message text is recorded here; the builder for
          // them is created after the switch.
          case 100000:
            errorMessage = "invalid_grant";
            break;
          case 100001:
            errorMessage = "unsupported_grant_type";
            break;
          case 100002:
            errorUnknown = (new CancelErrorBuilder(10001)).setMessage("The Token Server configuration does not allow one of the requested scopes.");
            break;
          case 100003:
            errorMessage = "The Token Server configuration is invalid. It must allow the app to perform implicit authentication.";
        }

        // Trace: an AuthorizationException of type 100000 sets "invalid_grant", so the builder
        // becomes code 10001 with that message. Type 100002 sets code 10001 directly, so all four
        // of these OAuth cases share code 10001.
        if (!errorMessage.isEmpty()) {
          errorUnknown = (new CancelErrorBuilder(10001)).setMessage(errorMessage);
        }
      } else if (throwable instanceof AuthenticationException) {
        errorUnknown = (new CancelErrorBuilder(9024)).setMessage("The data storage could not be accessed.");
      }

      // Reached by every input except a CancelError, including unmatched ones, so the original
      // throwable is always kept as the cause.
      errorUnknown = errorUnknown.setCause(throwable);
      return new CancelError(errorUnknown);
    }
  }

}
