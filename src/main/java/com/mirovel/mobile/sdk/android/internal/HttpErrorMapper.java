/*
 * Converts network-call failures into BuilderException values that carry an SDK error code and
 * keep the original throwable as cause. HTTP errors are classified by status together with the
 * parsed error field, offline and I/O failures get their own codes, and every other failure gets
 * 10000.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import retrofit2.HttpException;

public final class HttpErrorMapper {

    private final ErrorBodyParser<ErrorResponse> errorBodyParser;

    public HttpErrorMapper(ErrorBodyParser<ErrorResponse> errorBodyParser) {
        this.errorBodyParser = errorBodyParser;
    }

    public final BuilderException toException(Throwable throwable) {
        ErrorBuilderWithCause errorBuilderWithCause;

        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;

            ErrorResponse body = this.errorBodyParser.parseErrorBody(exception);
            // When the parser returns null, the generic 10000 is used whatever the HTTP status.
            if (body == null) {
                errorBuilderWithCause = new ErrorBuilderWithCause(10000);
            } else {
                int code = exception.code();
                String errorCode = body.getError();

                // A match needs both the status and the error string: a 400 with invalid_client
                // gives 9002, while a 401 with invalid_client falls through to 10000. Both
                // invalid_scope on 400 and idp_disabled on 403 give 10001. Calling equals on the
                // literal means a null error field falls through to 10000 instead of throwing.
                errorBuilderWithCause = code == 400 && "invalid_scope".equals(errorCode) ? new ErrorBuilderWithCause(10001) : code == 400 && "invalid_profile".equals(errorCode) ? new ErrorBuilderWithCause(10000) : code == 400 && "invalid_client".equals(errorCode) ? new ErrorBuilderWithCause(9002) : code == 400 && "invalid_request".equals(errorCode) ? new ErrorBuilderWithCause(10015) : code == 400 && "invalid_transaction".equals(errorCode) ? new ErrorBuilderWithCause(10021) : code == 403 && "idp_disabled".equals(errorCode) ? new ErrorBuilderWithCause(10001) : code == 404 && "invalid_idp_identifier".equals(errorCode) ? new ErrorBuilderWithCause(10020) : new ErrorBuilderWithCause(10000);
            }
        } else if (throwable instanceof NoNetworkException) {
            // This test comes before the IOException branch, so a NoNetworkException gets 9000
            // even if it is also an IOException.
            errorBuilderWithCause = new ErrorBuilderWithCause(9000);
        } else if (throwable instanceof IOException) {
            errorBuilderWithCause = new ErrorBuilderWithCause(9001);
        } else {
            errorBuilderWithCause = new ErrorBuilderWithCause(10000);
        }

        return new BuilderException(errorBuilderWithCause.setCause(throwable));
    }
}
