/*
 * Turns any Throwable raised during logout into a LogoutError with a numeric code and message,
 * built through ServerErrorBuilder. An existing LogoutError is passed through. Otherwise the
 * exception type and, for coded types, getErrorType pick one builder; the input is attached as its
 * cause and the builder is wrapped in a new LogoutError. The table mirrors AuthErrorMapper3's,
 * except that OperationErrorException codes 9021 and 10015 are not matched here and fall to the
 * 10000 fallback.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.LogoutError;

/**
 * With no explicit constructor, the implicit public no-argument one is what
 * AuthErrorMapperFactory.get uses to create instances.
 */
public final class ErrorMapper7
{
    /**
     * Maps throwables to LogoutError.
     *
     * @param input throwable
     * @return error object
     */
    public static LogoutError mapError(Throwable input) {
        // An existing LogoutError is returned unchanged, so repeated mapping does not re-map it.
        if (input instanceof LogoutError) {
            return (LogoutError) input;
        }

        // Final and assigned once per path; the default cases guarantee definite assignment.
        final ServerErrorBuilder authError;
        if (input instanceof OperationErrorException) {
            OperationErrorException exception = (OperationErrorException) input;
            // Example: getErrorType 100005 gives code 9020 with the disenrolled message, 9003
            // gives the profile-removed message from ErrorMessages, and 9021 gives the generic
            // 10000.
            switch (exception.getErrorType()) {
                case 9020:
                    authError = new ServerErrorBuilder(9020) //
                            .setMessage("The profile for which mobile authentication was requested is no longer able to handle mobile authentiation");
                    break;
                case 10013:
                    authError = new ServerErrorBuilder(10013) //
                            .setMessage("The mobile authentication request was not found. Please make sure that the mobile authentication request is available. This might be an indication that your Token Server setup is not complete. Cache replication might not work properly.");
                    break;
                case 100005:
                    // disenrolled
                    authError = new ServerErrorBuilder(9020) //
                            .setMessage("For security reasons the user has been disenrolled. The keys have been revoked and the user has to enroll again in order to use mobile authentication.");
                    break;
                case 9000:
                    authError = new ServerErrorBuilder(9000) //
                            .setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                    break;
                case 9001:
                    authError = new ServerErrorBuilder(9001) //
                            .setMessage("It is not possible to connect with the Token Server.");
                    break;
                case 9002:
                    authError = new ServerErrorBuilder(9002) //
                            .setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
                    break;
                case 9003:
                    authError = new ServerErrorBuilder(9003) //
                            .setMessage(ErrorMessages.MOBILE_AUTHENTICATION_PROFILE_REMOVED_MESSAGE);
                    break;
                default:
                    authError = new ServerErrorBuilder(10000) //
                            .setMessage("A generic error occurred during authentication request.");
            }

        } else if (input instanceof TokenRefreshException) {
            TokenRefreshException exception = (TokenRefreshException) input;
            // 9020 and 100005 fall through to the same disenrolled case, while 9002 and 9003 are
            // not matched here and become 10000.
            switch (exception.getErrorType()) {
                case 9000:
                    authError = new ServerErrorBuilder(9000) //
                            .setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                    break;
                case 9001:
                    authError = new ServerErrorBuilder(9001) //
                            .setMessage("It is not possible to connect with the Token Server.");
                    break;
                case 9020:
                case 100005:
                    // disenrolled
                    authError = new ServerErrorBuilder(9020) //
                            .setMessage("For security reasons the user has been disenrolled. The keys have been revoked and the user has to enroll again in order to use mobile authentication.");
                    break;
                case 10013:
                    authError = new ServerErrorBuilder(10013) //
                            .setMessage("The mobile authentication request was not found. Please make sure that the mobile authentication request is available. This might be an indication that your Token Server setup is not complete. Cache replication might not work properly.");
                    break;
                default:
                    authError = new ServerErrorBuilder(10000) //
                            .setMessage("A generic error occurred during authentication request.");
            }
        } else if (input instanceof SdkError) {
            SdkError sdkError = (SdkError) input;

            // Only three codes are matched: a 9020 SdkError becomes 10000, while 100005 is
            // reported as 9020.
            switch (sdkError.getErrorType()) {
                case 9000:
                    authError = new ServerErrorBuilder(9000)
                        .setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                    break;
                case 9001:
                    authError = new ServerErrorBuilder(9001)
                        .setMessage("It is not possible to connect with the Token Server.");
                    break;
                case 100005:
                    authError = new ServerErrorBuilder(9020)
                        .setMessage("For security reasons the user has been disenrolled. The keys have been revoked and the user has to enroll again in order to use mobile authentication.");
                    break;
                default:
                    authError = new ServerErrorBuilder(10000)
                        .setMessage("A generic error occurred during authentication request.");
                    break;
            }
        } else if (input instanceof AuthenticationException) {
            // No error type is read for AuthenticationException, so every instance becomes 9024.
            authError = new ServerErrorBuilder(9024) //
                    .setMessage("The data storage could not be accessed.");
        } else {
            // Reached by any other type and by a null input, since instanceof is false for null.
            authError = new ServerErrorBuilder(10000) //
                    .setMessage("A generic error occurred during authentication request.");
        }

        // Attaching the input after the branch choice gives every mapped error, whatever its code,
        // the original throwable as cause.
        final ServerErrorBuilder logoutError = authError.setCause(input);

        // The LogoutError is built from the finished builder, so it receives the code, message and
        // cause set above.
        return new LogoutError(logoutError);

    }

}
