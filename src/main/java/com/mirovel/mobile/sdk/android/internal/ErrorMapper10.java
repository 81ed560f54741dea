/*
 * Turns a failure from a remote call into an SdkException with a fixed error code. HTTP errors are
 * classified by status code together with the error string parsed from the body. Network failures
 * get connectivity or reachability codes, and everything else is GENERAL_ERROR. The original
 * throwable is always kept as the cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import retrofit2.HttpException;

public final class ErrorMapper10 {

  private final ErrorBodyParser<ErrorResponse> errorBodyParser;

  public ErrorMapper10(final ErrorBodyParser<ErrorResponse> errorBodyParser) {
    this.errorBodyParser = errorBodyParser;
  }

  public final SdkException mapError(final Throwable throwable) {
    if (throwable instanceof HttpException) {
      final HttpException httpException = (HttpException) throwable;
      final ErrorResponse errorResponse = this.errorBodyParser.parseErrorBody(httpException);

      // When the parser returns null, the result is GENERAL_ERROR whatever the status code.
      if (errorResponse == null) {
        return new SdkException(SdkException.ErrorCode.GENERAL_ERROR, httpException);
      }

      final int statusCode = httpException.code();
      final String error = errorResponse.getError();

      // Both the status and the string must match. For example, 401 with "expired_token" gives
      // USER_NOT_AUTHENTICATED, while 400 with "expired_token" falls through to GENERAL_ERROR.
      // areEqual also tolerates a null error string.
      if (statusCode == 400 && Intrinsics.areEqual("invalid_request", error)) {
        return new SdkException(SdkException.ErrorCode.INVALID_REQUEST, httpException);
      } else if (statusCode == 400 && Intrinsics.areEqual("idp_feature_not_supported", error)) {
        return new SdkException(SdkException.ErrorCode.CONFIGURATION_ERROR, httpException);
      } else if (statusCode == 401 && Intrinsics.areEqual("invalid_token", error)) {
        return new SdkException(SdkException.ErrorCode.USER_NOT_AUTHENTICATED, httpException);
      } else if (statusCode == 401 && Intrinsics.areEqual("expired_token", error)) {
        return new SdkException(SdkException.ErrorCode.USER_NOT_AUTHENTICATED, httpException);
      } else if (statusCode == 403 && Intrinsics.areEqual("feature_disabled", error)) {
        return new SdkException(SdkException.ErrorCode.SINGLE_SIGN_ON_DISABLED, httpException);
      } else {
        return new SdkException(SdkException.ErrorCode.GENERAL_ERROR, httpException);
      }
    } else if (throwable instanceof NoNetworkException) {
      return new SdkException(SdkException.ErrorCode.NETWORK_CONNECTIVITY_PROBLEM, throwable);
    } else if (throwable instanceof IOException) {
      return new SdkException(SdkException.ErrorCode.SERVER_NOT_REACHABLE, throwable);
    } else {
      return new SdkException(SdkException.ErrorCode.GENERAL_ERROR, throwable);
    }
  }
}
