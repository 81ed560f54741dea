/*
 * Turns failures of push enrollment calls into SDK error codes. HTTP errors are judged by status
 * and the parsed error field, other failures by type. For example, a 403 with feature_disabled
 * gives 9017.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Maps OAuth call failures to SdkErrorException and always keeps the original throwable as its
 * cause.
 */
public final class PushEnrollmentErrorMapper {
    /**
     * Reads the error body of an HttpException; a null result is treated as an unknown error.
     */
    private final ErrorBodyParser<ErrorResponse> responseParser;

    public PushEnrollmentErrorMapper(ErrorBodyParser<ErrorResponse> responseParser) {
        this.responseParser = responseParser;
    }

    public final SdkErrorException map(Throwable throwable) {
        AuthErrorBuilder builder;
        // HttpException is checked first, so it never reaches the network branches below.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;

            // Any status above 409, for example 500, gets 10000 without the body being parsed.
            if (httpException.code() > 409) {
                builder = new AuthErrorBuilder(10000);
            } else {
                ErrorResponse responseString = responseParser.parseErrorBody(httpException);
                // An error body that cannot be parsed falls back to 10000.
                if (responseString == null) {
                    builder = new AuthErrorBuilder(10000);
                } else {
                    // A 401 with invalid_client gives 9002, while a 401 with invalid_token gives
                    // 9010. A 404 always ends at 10000, because no rule names that status.
                    int httpCode = httpException.code();
                    String error = responseString.getError();

                    // Each rule needs both status and error string to match. For example,
                    // invalid_token sent with a 400 falls through to 10000.
                    if (httpCode == 401 && "invalid_client".equals(error)) {
                        builder = new AuthErrorBuilder(9002);
                    } else if (httpCode == 400 && "invalid_request".equals(error)) {
                        builder = new AuthErrorBuilder(10000);
                    } else if (httpCode == 401 && "invalid_token".equals(error)) {
                        builder = new AuthErrorBuilder(9010);
                    } else if (httpCode == 403 && "feature_disabled".equals(error)) {
                        builder = new AuthErrorBuilder(9017);
                    } else if (httpCode == 403 && "invalid_state".equals(error)) {
                        builder = new AuthErrorBuilder(9021);
                    } else if (httpCode == 409 && "already_registered".equals(error)) {
                        builder = new AuthErrorBuilder(9018);
                    } else {
                        builder = new AuthErrorBuilder(10000);
                    }
                }
            }
        } else if (throwable instanceof NoNetworkException) {
            // Tested before IOException so that, if NoNetworkException extends it, it keeps 9000
            // rather than 9001.
            builder = new AuthErrorBuilder(9000);
        } else if (throwable instanceof IOException) {
            builder = new AuthErrorBuilder(9001);
        } else {
            builder = new AuthErrorBuilder(10000);
        }
        // All branches meet here, so every call returns a new SdkErrorException and the original
        // throwable stays on it, whether it was an HTTP status or a network failure.
        return new SdkErrorException(builder.setThrowable(throwable));
    }
}
