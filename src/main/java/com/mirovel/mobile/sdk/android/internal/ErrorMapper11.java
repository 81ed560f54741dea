/*
 * Turns any throwable from a network operation into an OperationErrorException that carries a
 * numeric SDK error code and the original throwable as its cause. HTTP errors are classified by
 * status code together with the error string parsed from the response body. NoNetworkException and
 * other IOExceptions get their own codes, and everything else falls back to the generic code
 * 10000.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import retrofit2.HttpException;

public final class ErrorMapper11 {

  private final ErrorBodyParser<ErrorResponse> responseParser;

  public ErrorMapper11(final ErrorBodyParser<ErrorResponse> responseParser) {
    this.responseParser = responseParser;
  }

  public final OperationErrorException mapError(final Throwable throwable) {
    ErrorMessageBuilder errorMessageBuilder;

    // HTTP errors are checked first, so they are always classified by status and body rather than
    // by the later branches.
    if (throwable instanceof HttpException) {
      HttpException httpError = (HttpException) throwable;
      ErrorResponse errorResponse = this.responseParser.parseErrorBody(httpError);

      // A body that cannot be parsed into an ErrorResponse gives the generic code.
      if (errorResponse == null) {
        errorMessageBuilder = new ErrorMessageBuilder(10000);
      }
      else {
        int errorCode = httpError.code();

        // Each branch needs both the status and the exact error string; for example, a 403 with
        // "not_registered" gives 9020, while a 403 with an unlisted string ends in 10000.
        if (errorCode == 400 && "invalid_request".equals(errorResponse.getError())) {
          errorMessageBuilder = new ErrorMessageBuilder(10015);
        }
        else if (errorCode == 403 && "security_error".equals(errorResponse.getError())) {
          errorMessageBuilder = new ErrorMessageBuilder(100005);
        }
        else if (errorCode == 403 && "not_registered".equals(errorResponse.getError())) {
          errorMessageBuilder = new ErrorMessageBuilder(9020);
        }
        else if (errorCode == 403 && "invalid_state".equals(errorResponse.getError())) {
          errorMessageBuilder = new ErrorMessageBuilder(10000);
        }
        else if (errorCode == 404 && "not_found".equals(errorResponse.getError())) {
          errorMessageBuilder = new ErrorMessageBuilder(10013);
        }
        else {
          errorMessageBuilder = new ErrorMessageBuilder(10000);
        }
      }
    }
    else if (throwable instanceof NoNetworkException) {
      // This check comes before the IOException check, so a NoNetworkException that is also an
      // IOException keeps 9000 instead of 9001.
      errorMessageBuilder = new ErrorMessageBuilder(9000);
    }
    else if (throwable instanceof IOException) {
      errorMessageBuilder = new ErrorMessageBuilder(9001);
    }
    else {
      errorMessageBuilder = new ErrorMessageBuilder(10000);
    }

    errorMessageBuilder = errorMessageBuilder.setCause(throwable);

    return new OperationErrorException(errorMessageBuilder);
  }
}
