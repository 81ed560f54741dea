/*
 * Maps any throwable raised during logout to a RegistrationError whose code and message depend on
 * the throwable's type, keeping the original as the cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.RegistrationError;

/*
  Utility class, responsible for converting throwables to logout exceptions.
 */

public final class LogoutErrorConverter {

  public static RegistrationError toLogoutException(final Throwable throwable) {
    final RegistrationErrorBuilder builder;
    String message;

    // Errors that are already converted come back as they are, so converting twice adds no extra
    // wrapping.
    if (throwable instanceof RegistrationError) {
      return (RegistrationError) throwable;
    }

    if (throwable instanceof RegistrationError2) {
      final int errorType = ((RegistrationError2) throwable).getErrorType();
      // This server-side message stays for 9002, 9003 and any unlisted type; only the 9000 and
      // 9001 cases replace it.
      message = "The user was only logged out on the device. The access token has not been invalidated on the server-side. "
          + "This does not pose a problem but you might want to inform the end-user as he might be able to see "
          + "that he/she is still logged in through a web portal.;";

      switch (errorType) {
        // 9000 and 9001 both become 10009, while 9002 and 9003 keep their own code; for example,
        // 9001 gives 10009 with the Token Server message.
        case 9000:
          builder = new RegistrationErrorBuilder(10009);
          message = "Due to a problem with the device internet connection it was not possible to initiate the requested action.";
          break;
        case 9001:
          builder = new RegistrationErrorBuilder(10009);
          message = "It is not possible to connect with the Token Server.";
          break;
        case 9002:
          builder = new RegistrationErrorBuilder(9002);
          break;
        case 9003:
          builder = new RegistrationErrorBuilder(9003);
          break;
        default:
          builder = new RegistrationErrorBuilder(10009);
          break;
      }
    }
    else if (throwable instanceof AuthenticationException) {
      builder = new RegistrationErrorBuilder(9024);
      message = "The data storage could not be accessed.";
    }
    else {
      builder = new RegistrationErrorBuilder(10000);
      message = "A generic error occurred during the logout action.";
    }

    // Setting the cause keeps the original throwable reachable from the returned error.
    final RegistrationErrorBuilder finalBuilder = builder.setMessage(message).setCause(throwable);
    return new RegistrationError(finalBuilder);
  }
}
