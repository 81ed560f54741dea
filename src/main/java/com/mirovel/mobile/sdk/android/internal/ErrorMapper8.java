/*
 * Converts any Throwable from the registration path into an UpdateError that carries a numeric
 * code, a message and the original cause. An UpdateError is returned as it is. WrappedHttpError,
 * RegistrationException, SdkError2 and BuilderException each have their own table from
 * getErrorType() to a code and message. AuthenticationException maps to a storage-access error,
 * and anything else becomes the generic code 10000. The instanceof tests run in order, so a type
 * matching an earlier branch never reaches a later one.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.UpdateError;

public final class ErrorMapper8 {

  public static UpdateError mapError(Throwable error) {
    // Already-mapped errors pass straight through, so mapping a result a second time returns the
    // same object and does not nest causes.
    if (error instanceof UpdateError) {
      return UpdateError.class.cast(error);
    }

    ErrorResultBuilderT builder;

    // In this table 9002 is known but 10001 is not; for example, a WrappedHttpError of type 10001
    // falls to the default and comes out as 10000 with the generic message.
    if (error instanceof WrappedHttpError) {
      int code = WrappedHttpError.class.cast(error).getErrorType();

      final String genericNetworkError = "Due to a problem with the device internet connection it was not possible to initiate the requested action.";

      switch (code) {
        case 9000:
          builder = new ErrorResultBuilderT(9000).setMessage(genericNetworkError);
          break;
        case 9001:
          builder = new ErrorResultBuilderT(9001).setMessage("It is not possible to connect with the Token Server.");
          break;
        case 9002:
          builder = new ErrorResultBuilderT(9002).setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
          break;
        case 9004:
          builder = new ErrorResultBuilderT(9004).setMessage("The Token Server denotes that the current app is no longer valid and can no longer be used. The end-user must update the application. Updating the SDK configuration might also solve the problem.");
          break;
        case 9005:
          builder = new ErrorResultBuilderT(9005).setMessage("The Token Server does not allow this application to run on the current OS version. Instruct the user to update the OS.");
          break;
        case 9008:
          builder = new ErrorResultBuilderT(9008).setMessage("The device could not be registered with the Token Server, verify that the SDK configuration, Token Server configuration and security features are correctly configured.");
          break;
        // Any type not listed above, such as 9003, gets the generic registration code 10000.
        default:
          builder = new ErrorResultBuilderT(10000).setMessage("A generic error occurred during the registration action.");
          break;
      }
    }
    else if (error instanceof RegistrationException) {
      // Unlike the HTTP table, this one maps 10001 to itself and has no 9002 case, so a
      // RegistrationException of type 9002 becomes the generic 10000.
      int code = RegistrationException.class.cast(error).getErrorType();

      final String genericNetworkError = "Due to a problem with the device internet connection it was not possible to initiate the requested action.";

      switch (code) {
        case 9000:
          builder = new ErrorResultBuilderT(9000).setMessage(genericNetworkError);
          break;
        case 9001:
          builder = new ErrorResultBuilderT(9001).setMessage("It is not possible to connect with the Token Server.");
          break;
        case 9004:
          builder = new ErrorResultBuilderT(9004).setMessage("The Token Server denotes that the current app is no longer valid and can no longer be used. The end-user must update the application. Updating the SDK configuration might also solve the problem.");
          break;
        case 9005:
          builder = new ErrorResultBuilderT(9005).setMessage("The Token Server does not allow this application to run on the current OS version. Instruct the user to update the OS.");
          break;
        case 9008:
          builder = new ErrorResultBuilderT(9008).setMessage("The device could not be registered with the Token Server, verify that the SDK configuration, Token Server configuration and security features are correctly configured.");
          break;
        case 10001:
          builder = new ErrorResultBuilderT(10001).setMessage("The device could not be registered with the Token Server, verify that the SDK configuration, Token Server configuration and security features are correctly configured");
          break;
        default:
          builder = new ErrorResultBuilderT(10000).setMessage("A generic error occurred during the registration action.");
          break;
      }
    }
    else if (error instanceof SdkError2) {
      // Types 10001 and 100001 both collapse to 10001, and 9002 keeps its own code here.
      int code = SdkError2.class.cast(error).getErrorType();

      switch (code) {
        case 10001:
        case 100001:
          builder = new ErrorResultBuilderT(10001).setMessage("The device could not be registered with the Token Server, verify that the SDK configuration, Token Server configuration and security features are correctly configured");
          break;
        case 9000:
          builder = new ErrorResultBuilderT(9000).setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
          break;
        case 9001:
          builder = new ErrorResultBuilderT(9001).setMessage("It is not possible to connect with the Token Server.");
          break;
        case 9002:
          builder = new ErrorResultBuilderT(9002).setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
          break;
        case 9003:
          // Type 9003 gets the generic code 10000, but its message comes from
          // ErrorMessages.REGISTRATION_PROFILE_REMOVED_MESSAGE instead of the generic text, so
          // only the message tells it apart.
          builder = new ErrorResultBuilderT(10000).setMessage(ErrorMessages.REGISTRATION_PROFILE_REMOVED_MESSAGE);
          break;
        default:
          builder = new ErrorResultBuilderT(10000).setMessage("A generic error occurred during the registration action.");
      }
    }
    else if (error instanceof BuilderException) {
      String message;
      int code = BuilderException.class.cast(error).getErrorType();

      // Code and message are chosen separately and the builder is created once after the switch.
      // Each known case keeps its code, and only the default rewrites it; for example, type 12345
      // becomes 10000 with the generic message.
      switch (code) {
        case 10021:
          code = 10021;
          message = "The custom registration request has expired. Please try again.";
          break;
        case 10020:
          code = 10020;
          message = "The specified Custom Identity Provider does not exist on the Token Server.";
          break;
        case 10015:
          code = 10015;
          message = "The request to the Token Server was invalid. Please verify that the Token Server configuration is correct and that no reverse proxy is interfering with the connection.";
          break;
        case 10001:
          code = 10001;
          message = "The custom registration feature is disabled.";
          break;
        case 9001:
          code = 9001;
          message = "It is not possible to connect with the Token Server.";
          break;
        case 9000:
          code = 9000;
          message = "Due to a problem with the device internet connection it was not possible to initiate the requested action.";
          break;
        case 9002:
          code = 9002;
          message = "The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.";
          break;
        default:
          code = 10000;
          message = "A generic error occurred during the registration action.";
          break;
      }

      builder = new ErrorResultBuilderT(code).setMessage(message);
    }
    else if (error instanceof AuthenticationException) {
      // Any AuthenticationException yields 9024, a data-storage error; its own error type is not
      // consulted.
      builder =  new ErrorResultBuilderT(9024).setMessage("The data storage could not be accessed.");
    }
    else {
      // Any other Throwable lands here, including a null error, because every instanceof test is
      // false for null.
      builder =
          new ErrorResultBuilderT(10000).setMessage("A generic error occurred during the registration action.");
    }

    // Each newly built result keeps the original Throwable as its cause, so the underlying failure
    // can still be inspected.
    return new UpdateError(builder.setCause(error));
  }
}
