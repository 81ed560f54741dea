/*
 * Converts a failure from fetching pending mobile authentication requests into an ImportError,
 * giving each case a code and a fixed message and attaching the original Throwable as cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.ImportError;

public final class PendingRequestsErrorMapper {

    public static ImportError map(Throwable throwable) {
        // An ImportError is returned unchanged, with no extra message or cause.
        if (throwable instanceof ImportError) {
            return (ImportError) throwable;
        }

        ErrorResultBuilderQ builder;
        String msg;

        if (throwable instanceof RegistrationException2) {
            final RegistrationException2 error = (RegistrationException2) throwable;
            // 9000, 9001, 9002 and 10001 keep their numbers; any other type, e.g. 9003, becomes
            // 10000 with the generic message.
            switch (error.getErrorType()) {
                case 9000:
                    builder = new ErrorResultBuilderQ(9000);
                    msg = "Due to a problem with the device internet connection it was not possible to initiate the requested action.";
                    break;
                case 9001:
                    builder = new ErrorResultBuilderQ(9001);
                    msg = "It is not possible to connect with the Token Server.";
                    break;
                case 9002:
                    builder = new ErrorResultBuilderQ(9002);
                    msg = "The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.";
                    break;
                // 10001 signals that the feature is switched off rather than a connection problem.
                case 10001:
                    builder = new ErrorResultBuilderQ(10001);
                    msg = "The mobile authentication feature is disabled.";
                    break;
                default:
                    builder = new ErrorResultBuilderQ(10000);
                    msg = "A generic error occurred during fetching the list of pending mobile authentication requests.";
                    break;
            }
        } else if (throwable instanceof AuthenticationException) {
            builder = new ErrorResultBuilderQ(9024);
            msg = "The data storage could not be accessed.";
        } else {
            builder = new ErrorResultBuilderQ(10000);
            msg = "A generic error occurred during fetching the list of pending mobile authentication requests.";
        }

        // Cause is the raw input, so callers can still inspect the low-level failure.
        ErrorResultBuilderQ result = builder.setMessage(msg).setCause(throwable);

        return new ImportError(result);
    }
}
