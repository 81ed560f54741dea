/*
 * Turns any failure from a registration call into a RegistrationException2 that carries a numeric
 * SdkError4 code and keeps the original throwable as cause. HTTP failures are classified by their
 * status together with the error string that the shared ErrorBodyParser reads from the body.
 * No-network and I/O failures get their own codes, and everything else falls back to 10000.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Utility class that maps a Throwable to a {@link RegistrationException2}.
 */
public final class ClientErrorMapper {
    private final ErrorBodyParser<ErrorResponse> errorParser;

    public ClientErrorMapper(ErrorBodyParser<ErrorResponse> errorParser) {
        this.errorParser = errorParser;
    }

    /**
     * Performs the actual mapping.
     *
     * @param throwable The {@link Throwable} to map to a {@link RegistrationException2}
     * @return A {@link RegistrationException2}
     */
    public RegistrationException2 mapError(Throwable throwable) {
        SdkError4 reason;
        // Both the status and the parsed error string must match. For example, a 403 whose body
        // says invalid_client matches neither pair and yields 10000.
        if (throwable instanceof HttpException) {
            HttpException httpException = ((HttpException) throwable);
            ErrorResponse errorResponse = errorParser.parseErrorBody(httpException);
            // A body that can't be read or parsed gives null here, so the status is never checked.
            if (errorResponse == null) {
                reason = new SdkError4(10000);
            } else {
                int responseCode = httpException.code();
                String error = errorResponse.getError();
                if (responseCode == 400 && "invalid_client".equals(error)) {
                    reason = new SdkError4(9002);
                } else if (responseCode == 403 && "feature_disabled".equals(error)) {
                    reason = new SdkError4(10001);
                } else {
                    reason = new SdkError4(10000);
                }
            }
        } else if (throwable instanceof NoNetworkException) {
            // Tested before IOException, so a NoNetworkException still gets 9000 even if it is an
            // IOException subtype.
            reason = new SdkError4(9000);
        } else if (throwable instanceof IOException) {
            reason = new SdkError4(9001);
        } else {
            // Any other throwable ends here, including null, because instanceof is false for null.
            reason = new SdkError4(10000);
        }
        // Every branch attaches the throwable as cause, so the underlying failure stays reachable
        // from the returned exception.
        SdkError4 errorDetails = reason.withCause(throwable);
        return new RegistrationException2(errorDetails);
    }
}
