/*
 * Converts a failure from mobile authentication enrollment into a ResetError with a numeric code
 * and message. A ResetError passes through as is; a ChallengeException keeps its error type as the
 * code when it is one of six known values; an AuthenticationException becomes 9024; anything else
 * becomes the generic 10000.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.ResetError;

public final class EnrollmentErrorMapper {

    public static ResetError toEnrollmentError(final Throwable throwable) {
        // Returned unchanged, so mapping an already mapped error again does not wrap it a second
        // time.
        if(throwable instanceof ResetError ) {
            return (ResetError) throwable;
        }

        final String errorMessage;
        final ResetErrorBuilder errorBuilder;

        if(throwable instanceof ChallengeException ) {
            // Example: error type 9018 yields code 9018 with the other-device message, while an
            // unlisted type such as 9003 falls to default and yields 10000.
            switch(((ChallengeException) throwable).getErrorType()) {
                case 9000: {
                    errorBuilder = new ResetErrorBuilder(9000);
                    errorMessage = "Due to a problem with the device internet connection it was not possible to initiate the requested action.";
                    break;
                }
                case 9001: {
                    errorBuilder = new ResetErrorBuilder(9001);
                    errorMessage = "It is not possible to connect with the Token Server.";
                    break;
                }
                case 9002: {
                    errorBuilder = new ResetErrorBuilder(9002);
                    errorMessage = "The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.";
                    break;
                }
                case 9010: {
                    errorBuilder = new ResetErrorBuilder(9010);
                    errorMessage = "No user is currently authenticated, possibly due to the fact that the access token has expired. A user must be authenticated in order to enroll for mobile authentication.";
                    break;
                }
                case 9017: {
                    errorBuilder = new ResetErrorBuilder(9017);
                    errorMessage = "The Mobile authentication feature is disabled in the Token Server configuration.";
                    break;
                }
                case 9018: {
                    errorBuilder = new ResetErrorBuilder(9018);
                    errorMessage = "The user is already enrolled for mobile authentication on another device.";
                    break;
                }
                default: {
                    errorMessage = "A generic error occurred during mobile authentication enrollment.";
                    errorBuilder = new ResetErrorBuilder(10000);
                }
            }
        }
        else if(throwable instanceof AuthenticationException ) {
            errorMessage = "The data storage could not be accessed.";
            errorBuilder = new ResetErrorBuilder(9024);
        }
        else {
            // Also reached for a null throwable, since instanceof is false for null; the result
            // then carries a null cause.
            errorMessage = "A generic error occurred during mobile authentication enrollment.";
            errorBuilder = new ResetErrorBuilder(10000);
        }
        // Every newly built error keeps the original throwable as its cause, so the underlying
        // failure stays visible to callers.
        return new ResetError(errorBuilder.setMessage(errorMessage).setCause(throwable));
    }
}
