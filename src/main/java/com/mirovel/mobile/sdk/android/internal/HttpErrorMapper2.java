/*
 * Maps a failure to an SdkError that holds a numeric code and keeps the original throwable as its
 * cause. HTTP errors are judged by their parsed error body, network failures get 9000 or 9001, and
 * everything else gets 10000.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import retrofit2.HttpException;

public final class HttpErrorMapper2 {
    private final ErrorBodyParser<ErrorResponse> responseParser;

    public HttpErrorMapper2(ErrorBodyParser<ErrorResponse> responseParser) {
        this.responseParser = responseParser;
    }

    public final SdkError map(Throwable throwable) {
        SdkErrorBuilder4 builder;
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            ErrorResponse errorResponse = responseParser.parseErrorBody(httpException);

            // If the body can't be parsed into an ErrorResponse, the result is 10000 and the
            // status is never looked at.
            if (errorResponse == null) {
                builder = new SdkErrorBuilder4(10000);
            } else {
                int httpCode = httpException.code();

                // Only a 403 whose error field is security_error gets 100005. For example, a 401
                // with security_error or a 403 with invalid_state both end at 10000.
                if (httpCode == 403 && "security_error".equals(errorResponse.getError())) {
                    builder = new SdkErrorBuilder4(100005);
                } else if (httpCode == 403 && "invalid_state".equals(errorResponse.getError())) {
                    builder = new SdkErrorBuilder4(10000);
                } else {
                    builder = new SdkErrorBuilder4(10000);
                }
            }
        } else if (throwable instanceof NoNetworkException) {
            builder = new SdkErrorBuilder4(9000);
        } else if (throwable instanceof IOException) {
            builder = new SdkErrorBuilder4(9001);
        } else {
            builder = new SdkErrorBuilder4(10000);
        }
        // The original throwable is attached as the cause on every path.
        return new SdkError(builder.setCause(throwable));
    }
}
