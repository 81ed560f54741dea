/*
 * Maps any failure to a FingerprintError, pairing each case with a code and a fixed message and
 * attaching the original Throwable as cause. RegistrationError types are narrowed: connectivity
 * (9000) and server reach (9001) both collapse to 10003 with distinct messages, while 9002 and
 * 9003 keep their numbers.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.FingerprintError;

public final class DeregisterErrorMapper {

    public static FingerprintError map(Throwable throwable) {
        // A FingerprintError is returned as is, without a new message or cause.
        if (throwable instanceof FingerprintError) {
            return (FingerprintError) throwable;
        }

        ErrorResponseBuilder builder;
        String message;

        if (throwable instanceof RegistrationError) {
            RegistrationError regError = (RegistrationError) throwable;
            switch (regError.getErrorType()) {
                case 9000:
                    builder = new ErrorResponseBuilder(10003);
                    message = "Due to a problem with the device internet connection it was not possible to initiate the requested action.";
                    break;
                case 9001:
                    builder = new ErrorResponseBuilder(10003);
                    message = "It is not possible to connect with the Token Server.";
                    break;
                case 9002:
                    builder = new ErrorResponseBuilder(9002);
                    message = "The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.";
                    break;
                case 9003:
                    builder = new ErrorResponseBuilder(9003);
                    message = ErrorMessages.DEREGISTRATION_PROFILE_REMOVED_MESSAGE;
                    break;
                // Any other registration type, e.g. 9004, also becomes 10003, with the device-only
                // deregistration message.
                default:
                    builder = new ErrorResponseBuilder(10003);
                    message = "The user was only deregistered on the device. The device registration has not been removed on the server-side due to a connection problem. This does not pose a problem but you might want to inform the end-user as he might be able to see that he/she is still registered through a web portal.";
                    break;
            }
        } else if (throwable instanceof AuthenticationException) {
            builder = new ErrorResponseBuilder(9024);
            message = "The data storage could not be accessed.";
        } else {
            builder = new ErrorResponseBuilder(10000);
            message = "A generic error occurred during the deregister action.";
        }

        // Every path that gets here has a message and the input as cause.
        ErrorResponseBuilder result = builder.setMessage(message)
            .setCause(throwable);

        return new FingerprintError(result);
    }
}
