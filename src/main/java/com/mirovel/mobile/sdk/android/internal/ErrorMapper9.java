/*
 * Turns a registration-time failure into a RegistrationException built from an SdkErrorBuilder,
 * with a numeric code and the original throwable as cause. HTTP errors are classified by status
 * code plus the code string from the parsed body, and network failures by exception type. Anything
 * unmatched falls back to 9008.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import retrofit2.HttpException;

public final class ErrorMapper9 {

  private final ErrorBodyParser<ErrorResponse2> errorResolver;

  public ErrorMapper9(final ErrorBodyParser<ErrorResponse2> errorBodyParser) {
    this.errorResolver = errorBodyParser;
  }

  public final RegistrationException mapError(final Throwable throwable) {
    SdkErrorBuilder errorResultBuilder;

    if (throwable instanceof HttpException) {
      final HttpException httpException = (HttpException) throwable;
      final ErrorResponse2 errorResponse = errorResolver.parseErrorBody(httpException);

      if (errorResponse == null) {
        errorResultBuilder = new SdkErrorBuilder(9008);
      } else {
        final int statusCode = httpException.code();
        final String error = errorResponse.getCode();
        // Putting the literal first makes a null code string compare false. For example, 403 with
        // "unsupported_os_version" yields 9005, while 400 with the same string falls through to
        // 9008.
        if (statusCode == 400 && "invalid_app_identifier".equals(error)) {
          errorResultBuilder = new SdkErrorBuilder(10001);
        } else if (statusCode == 400 && "invalid_app_platform_or_version".equals(error)) {
          errorResultBuilder = new SdkErrorBuilder(9004);
        } else if (statusCode == 403 && "unsupported_os_version".equals(error)) {
          errorResultBuilder = new SdkErrorBuilder(9005);
        } else if (statusCode == 400 && "invalid_response".equals(error)) {
          errorResultBuilder = new SdkErrorBuilder(9008);
        } else {
          errorResultBuilder = new SdkErrorBuilder(9008);
        }
      }
    } else if (throwable instanceof NoNetworkException) {
      errorResultBuilder = new SdkErrorBuilder(9000);
    } else if (throwable instanceof IOException) {
      errorResultBuilder = new SdkErrorBuilder(9001);
    } else {
      errorResultBuilder = new SdkErrorBuilder(9008);
    }
    final SdkErrorBuilder builderWithCause = errorResultBuilder.setCause(throwable);
    return new RegistrationException(builderWithCause);
  }
}
