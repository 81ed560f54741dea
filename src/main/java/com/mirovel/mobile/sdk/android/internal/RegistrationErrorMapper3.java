/*
 * Converts a failed call into a TokenRefreshException that holds an SdkErrorBuilder3 code and the
 * original error as cause. HTTP errors are matched on their status together with the error string
 * from the parsed body, and each matching pair has its own code. Unmatched pairs, unparseable
 * bodies and unknown throwables all become 10000.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import retrofit2.HttpException;

public final class RegistrationErrorMapper3 {
  private final ErrorBodyParser<ErrorResponse> errorParser;

  public RegistrationErrorMapper3(ErrorBodyParser<ErrorResponse> errorParser) {
    this.errorParser = errorParser;
  }

  public TokenRefreshException mapError(Throwable error) {
    SdkErrorBuilder3 reason;
    if (error instanceof HttpException) {
      HttpException httpException = (HttpException)error;
      ErrorResponse errorResponse = this.errorParser.parseErrorBody(httpException);
      if (errorResponse == null) {
        reason = new SdkErrorBuilder3(10000);
      } else {
        int code = httpException.code();
        // Status and string must both match. A 401 with invalid_token gives 100000, while a 403
        // with invalid_token matches no branch and gives 10000.
        if (code == 401 && "invalid_token".equals(errorResponse.getError())) {
          reason = new SdkErrorBuilder3(100000);
        } else if (code == 403 && "invalid_state".equals(errorResponse.getError())) {
          // Three different 403 strings lead to three different codes, so the error string alone
          // decides among them.
          reason = new SdkErrorBuilder3(10002);
        } else if (code == 403 && "security_error".equals(errorResponse.getError())) {
          reason = new SdkErrorBuilder3(100005);
        } else if (code == 403 && "not_registered".equals(errorResponse.getError())) {
          reason = new SdkErrorBuilder3(9020);
        } else if (code == 404 && "not_found".equals(errorResponse.getError())) {
          reason = new SdkErrorBuilder3(10013);
        } else {
          reason = new SdkErrorBuilder3(10000);
        }
      }
    } else if (error instanceof NoNetworkException) {
      // Checked ahead of IOException, so a NoNetworkException keeps 9000 even if it is an
      // IOException subtype.
      reason = new SdkErrorBuilder3(9000);
    } else if (error instanceof IOException) {
      reason = new SdkErrorBuilder3(9001);
    } else {
      reason = new SdkErrorBuilder3(10000);
    }
    // The original error is attached as cause on every branch.
    SdkErrorBuilder3 withCause = reason.setCause(error);
    return new TokenRefreshException(withCause);
  }
}
