/*
 * Converts a registration failure into a RegistrationError that wraps an SdkError6 code and the
 * original throwable. HTTP errors are matched on both their status and the error string in the
 * parsed body; NoNetworkException gives 9000, other IOExceptions give 9001, and anything else
 * gives 10000.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import retrofit2.HttpException;

public final class RegistrationErrorMapper4 {
    private final ErrorBodyParser<ErrorResponse> responseParser;

    public RegistrationErrorMapper4(ErrorBodyParser<ErrorResponse> responseParser) {
        this.responseParser = responseParser;
    }

    public final RegistrationError map(Throwable throwable) {
        SdkError6 error;
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;

            // Any status above 409, such as 500, maps to 10000 without the body being parsed.
            if (httpException.code() > 409) {
                error = new SdkError6(10000);
            } else {
                ErrorResponse responseString = responseParser.parseErrorBody(httpException);
                // A body that can't be parsed into an ErrorResponse gives 10000.
                if (responseString == null) {
                    error = new SdkError6(10000);
                } else {
                    int httpCode = httpException.code();
                    String errorCode = responseString.getError();

                    // Status and error string must both match. Here already_registered on 409 maps
                    // to 9023, whereas PushEnrollmentErrorMapper gives 9018.
                    if (httpCode == 400 && "invalid_request".equals(errorCode)) {
                        error = new SdkError6(10000);
                    } else if (httpCode == 401 && "invalid_client".equals(errorCode)) {
                        error = new SdkError6(9002);
                    } else if (httpCode == 403 && "feature_unavailable".equals(errorCode)) {
                        error = new SdkError6(10000);
                    } else if (httpCode == 403 && "not_registered".equals(errorCode)) {
                        error = new SdkError6(9021);
                    } else if (httpCode == 409 && "already_registered".equals(errorCode)) {
                        error = new SdkError6(9023);
                    } else {
                        error = new SdkError6(10000);
                    }
                }
            }
        } else if (throwable instanceof NoNetworkException) {
            error = new SdkError6(9000);
        } else if (throwable instanceof IOException) {
            error = new SdkError6(9001);
        } else {
            error = new SdkError6(10000);
        }
        // withCause keeps the original throwable inside the result on every path.
        return new RegistrationError(error.withCause(throwable));
    }
}
