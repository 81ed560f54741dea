/*
 * Converts a failure from an OAuth-style call into a RetryableHttpError whose ErrorResult holds a
 * numeric code and the original throwable as its cause. For HTTP errors it parses the body's error
 * field and matches it, together with the status code, against a fixed table. Unmatched pairs,
 * unparseable bodies and unknown throwables all fall back to 10000. Network failures split into
 * 9000 for NoNetworkException and 9001 for any other IOException.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import retrofit2.HttpException;

public final class OAuthErrorMapper
{
    private final ErrorBodyParser<ErrorResponse> errorConverter;

    public OAuthErrorMapper(final ErrorBodyParser<ErrorResponse> errorConverter) {
        this.errorConverter = errorConverter;
    }

    public final RetryableHttpError mapError(final Throwable t) {
        ErrorResult errorResult;
        if (t instanceof HttpException) {
            final HttpException ex = (HttpException)t;
            final ErrorResponse errorBody = this.errorConverter.parseErrorBody(ex);
            if (errorBody == null) {
                errorResult = new ErrorResult(10000);
            }
            else {
                final int code = ex.code();
                final String error = errorBody.getError();
                // Both status and error string must match. For example, a 401 with invalid_client
                // skips every branch and ends at 10000. The constant-first equals means a null
                // error simply matches nothing.
                if (code == 400 && "invalid_client".equals(error)) {
                    errorResult = new ErrorResult(9002);
                }
                else if (code == 400 && "invalid_request".equals(error)) {
                    // invalid_request gets the same 10000 as the final fallback.
                    errorResult = new ErrorResult(10000);
                }
                else if (code == 401 && "invalid_token".equals(error)) {
                    errorResult = new ErrorResult(100000);
                }
                else if (code == 403 && "feature_disabled".equals(error)) {
                    errorResult = new ErrorResult(10017);
                }
                else if (code == 403 && "not_registered".equals(error)) {
                    errorResult = new ErrorResult(10007);
                }
                else if (code == 404 && "invalid_authenticator".equals(error)) {
                    errorResult = new ErrorResult(9015);
                }
                else if (code == 409 && "already_registered".equals(error)) {
                    errorResult = new ErrorResult(10004);
                }
                else {
                    errorResult = new ErrorResult(10000);
                }
            }
        }
        else if (t instanceof NoNetworkException) {
            errorResult = new ErrorResult(9000);
        }
        else if (t instanceof IOException) {
            errorResult = new ErrorResult(9001);
        }
        else {
            errorResult = new ErrorResult(10000);
        }
        return new RetryableHttpError(errorResult.setCause(t));
    }
}
