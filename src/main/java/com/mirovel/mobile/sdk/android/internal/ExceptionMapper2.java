/*
 * Converts any throwable from push enrollment into a ChangeError that carries a numeric code, a
 * user-facing message and the original throwable as its cause. An existing ChangeError passes
 * through unchanged. An SdkErrorException has its error type mapped to a matching code and
 * message. An AuthenticationException becomes 9024, and anything else becomes the generic 10000.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.ChangeError;

public final class ExceptionMapper2 {
  public static ChangeError mapException(Throwable th) {
    ErrorResultBuilderO fetchError;
    // It is returned as is, so the error is not wrapped a second time and no new cause is
    // attached.
    if (th instanceof ChangeError) {
      return (ChangeError) th;
    }
    if (th instanceof SdkErrorException) {
      int errorType = ((SdkErrorException) th).getErrorType();
      if (errorType == 9000) {
        fetchError = new ErrorResultBuilderO(9000)
            .setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
      } else if (errorType == 9001) {
        fetchError = new ErrorResultBuilderO(9001).setMessage("It is not possible to connect with the Token Server.");
      } else if (errorType == 9002) {
        fetchError = new ErrorResultBuilderO(9002).setMessage(
            "The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to " +
                "register again.");
      } else if (errorType == 9021) {
        fetchError = new ErrorResultBuilderO(9021).setMessage("The user is not enrolled for mobile authentication.");
      } else if (errorType == 9017) {
        fetchError = new ErrorResultBuilderO(9017).setMessage("The Mobile authentication with push feature is disabled in the Token Server configuration.");
      } else if (errorType == 9018) {
        fetchError = new ErrorResultBuilderO(9018).setMessage("The user is already enrolled for mobile authentication on this or another device.");
      } else if (errorType != 9010) {
        fetchError = new ErrorResultBuilderO(10000).setMessage("A generic error occurred during mobile authentication with push enrollment.");
      } else {
        fetchError = new ErrorResultBuilderO(9010).setMessage(
            "No user is currently authenticated, possibly due to the fact that the access token has expired. A user must be authenticated in order to enroll " +
                "for mobile authentication with push.");
      }
    } else if (th instanceof AuthenticationException) {
      fetchError = new ErrorResultBuilderO(9024).setMessage("The data storage could not be accessed.");
    } else {
      fetchError = new ErrorResultBuilderO(10000).setMessage("A generic error occurred during mobile authentication with push enrollment.");
    }
    // Each newly built error keeps the original throwable as its cause, so its stack trace
    // survives the mapping.
    fetchError = fetchError.setCause(th);
    return new ChangeError(fetchError);
  }
}
