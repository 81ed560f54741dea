/*
 * Maps any throwable into a ChallengeException that carries an ErrorCodeBuilder code and the
 * original error as cause. The code is chosen from the HTTP status and the parsed error string,
 * from the network or I/O failure type, or is 10000 otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import retrofit2.HttpException;

public final class TokenErrorMapper {
  private final ErrorBodyParser<ErrorResponse> errorParser;

  public TokenErrorMapper(ErrorBodyParser<ErrorResponse> errorParser) {
    this.errorParser = errorParser;
  }

  public ChallengeException mapError(Throwable error) {
    ErrorCodeBuilder reason;
    if (error instanceof HttpException) {
      HttpException httpException = (HttpException)error;
      // The status is read before parsing but is used only after the body has parsed.
      int code = httpException.code();
      ErrorResponse errorResponse = this.errorParser.parseErrorBody(httpException);
      if (errorResponse == null) {
        reason = new ErrorCodeBuilder(10000);
      } else {
        String error2 = errorResponse.getError();
        // The same 401 status yields 9002 for invalid_client and 9010 for invalid_token, so the
        // error string decides.
        if (code == 401 && "invalid_client".equals(error2)) {
          reason = new ErrorCodeBuilder(9002);
        } else if (code == 400 && "invalid_request".equals(error2)) {
          // A 400 with invalid_request gets 10000 explicitly, the same code as the fallback.
          reason = new ErrorCodeBuilder(10000);
        } else if (code == 401 && "invalid_token".equals(error2)) {
          reason = new ErrorCodeBuilder(9010);
        } else if (code == 403 && "feature_disabled".equals(error2)) {
          reason = new ErrorCodeBuilder(9017);
        } else if (code == 409 && "already_registered".equals(error2)) {
          reason = new ErrorCodeBuilder(9018);
        } else {
          reason = new ErrorCodeBuilder(10000);
        }
      }
    } else if (error instanceof NoNetworkException) {
      // Tested before IOException, so 9000 isn't hidden by the broader I/O branch.
      reason = new ErrorCodeBuilder(9000);
    } else if (error instanceof IOException) {
      reason = new ErrorCodeBuilder(9001);
    } else {
      reason = new ErrorCodeBuilder(10000);
    }

    // Every path attaches the original error as cause before wrapping.
    ErrorCodeBuilder withCause = reason.setCause(error);
    return new ChallengeException(withCause);
  }
}
