/*
 * Turns any failure from a network call into a WrappedHttpError whose builder carries a numeric
 * error code and the original throwable as its cause. HTTP failures are classified by status code
 * together with the error code parsed from the response body. Other failures are classified by
 * their exception type, and anything unrecognised falls back to 10000.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import retrofit2.HttpException;

public final class AppErrorMapper
{
    private final ErrorBodyParser<ErrorResponse2> errorConverter;

    public AppErrorMapper(final ErrorBodyParser<ErrorResponse2> errorConverter) {
        this.errorConverter = errorConverter;
    }

    public final WrappedHttpError mapError(final Throwable t) {
        SdkErrorBuilder2 builder;
        if (t instanceof HttpException) {
            final HttpException ex = (HttpException)t;
            final ErrorResponse2 errorBody = this.errorConverter.parseErrorBody(ex);
            // A body the parser cannot read gives the generic 10000 code.
            if (errorBody == null) {
                builder = new SdkErrorBuilder2(10000);
            }
            else {
                final int code = ex.code();
                // getCode() may return null; the constant-first equals calls below then simply
                // fail to match.
                final String errorCode = errorBody.getCode();
                // Status and body code must both match. For example, a 403 carrying invalid_client
                // skips every branch and ends at 10000.
                if (code == 400 && "invalid_app_platform_or_version".equals(errorCode)) {
                    builder = new SdkErrorBuilder2(9004);
                }
                else if (code == 403 && "unsupported_os_version".equals(errorCode)) {
                    builder = new SdkErrorBuilder2(9005);
                }
                else if (code == 400 && "invalid_client".equals(errorCode)) {
                    builder = new SdkErrorBuilder2(9002);
                }
                else {
                    builder = new SdkErrorBuilder2(10000);
                }
            }
        }
        else if (t instanceof NoNetworkException) {
            builder = new SdkErrorBuilder2(9000);
        }
        else if (t instanceof IOException) {
            builder = new SdkErrorBuilder2(9001);
        }
        else {
            builder = new SdkErrorBuilder2(10000);
        }
        return new WrappedHttpError(builder.setCause(t));
    }
}
