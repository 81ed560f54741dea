/*
 * Turns any Throwable raised during enrollment into an EnrollmentError carrying a numeric code and
 * a user-facing message. An existing EnrollmentError is returned unchanged. Otherwise the
 * instanceof checks run in a fixed order, and for the three coded exception types the value of
 * getErrorType picks the code and message. Every branch assigns one builder, the original
 * throwable is attached as its cause, and the builder is wrapped in a new EnrollmentError.
 * Unrecognised types and codes fall back to code 10000 with a generic message.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.EnrollmentError;

public final class AuthErrorMapper3  {
    /**
     * The public no-argument constructor lets ErrorMapperFactory create instances; mapError is
     * static, so an instance holds no state.
     */
    public AuthErrorMapper3() {
    }

    /**
     * Maps throwables to EnrollmentError.
     *
     * @param input throwable
     * @return error object
     */
    public static EnrollmentError mapError(Throwable input) {
        // Returning an existing EnrollmentError as-is keeps a second pass through the mapper from
        // re-mapping its code and message.
        if (input instanceof EnrollmentError) {
            return (EnrollmentError) input;
        }

        // Declared final without a value, so the compiler checks that every branch and every
        // default case assigns it exactly once.
        final ErrorResultBuilderP enrollmentError;
        if (input instanceof OperationErrorException) {
            OperationErrorException exception = (OperationErrorException) input;
            // Codes 9020, 9021, 10013, 10015 and 9000 to 9003 keep their own value, 100005 is
            // reported as 9020 with the disenrolled message, and any other code becomes 10000; for
            // example getErrorType 100005 yields code 9020, while 12345 yields 10000.
            switch (exception.getErrorType()) {
                case 9020:
                    enrollmentError = new ErrorResultBuilderP(9020)
                            .setMessage("The profile for which mobile authentication was requested is no longer able to handle mobile authentiation");
                    break;
                case 9021:
                    enrollmentError = new ErrorResultBuilderP(9021)
                            .setMessage("The profile for which mobile authentication was requested is no longer able to handle mobile authentiation");
                    break;
                case 10013:
                    enrollmentError = new ErrorResultBuilderP(10013)
                            .setMessage("The mobile authentication request was not found. Please make sure that the mobile authentication request is available. This might be an indication that your Token Server setup is not complete. Cache replication might not work properly.");
                    break;
                // 10015 keeps its own code but reuses the generic message of the 10000 fallback.
                case 10015:
                    enrollmentError = new ErrorResultBuilderP(10015) //
                            .setMessage("A generic error occurred during authentication request.");
                    break;
                case 100005:
                    // disenrolled
                    enrollmentError = new ErrorResultBuilderP(9020) //
                            .setMessage("For security reasons the user has been disenrolled. The keys have been revoked and the user has to enroll again in order to use mobile authentication.");
                    break;
                case 9000:
                    enrollmentError = new ErrorResultBuilderP(9000) //
                            .setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                    break;
                case 9001:
                    enrollmentError = new ErrorResultBuilderP(9001) //
                            .setMessage("It is not possible to connect with the Token Server.");
                    break;
                case 9002:
                    enrollmentError = new ErrorResultBuilderP(9002) //
                            .setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
                    break;
                case 9003:
                    enrollmentError = new ErrorResultBuilderP(9003) //
                            .setMessage(ErrorMessages.MOBILE_AUTHENTICATION_PROFILE_REMOVED_MESSAGE);
                    break;
                default:
                    enrollmentError = new ErrorResultBuilderP(10000) //
                            .setMessage("A generic error occurred during authentication request.");
            }

        } else if (input instanceof TokenRefreshException) {
            TokenRefreshException exception = (TokenRefreshException) input;
            // This branch recognises fewer codes: 9020 and 100005 share the disenrolled message
            // under 9020, and 9002, 9003, 9021 and 10015 drop to the 10000 default.
            switch (exception.getErrorType()) {
                case 9000:
                    enrollmentError = new ErrorResultBuilderP(9000) //
                            .setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                    break;
                case 9001:
                    enrollmentError = new ErrorResultBuilderP(9001) //
                            .setMessage("It is not possible to connect with the Token Server.");
                    break;
                case 9020:
                case 100005:
                    // disenrolled
                    enrollmentError = new ErrorResultBuilderP(9020) //
                            .setMessage("For security reasons the user has been disenrolled. The keys have been revoked and the user has to enroll again in order to use mobile authentication.");
                    break;
                case 10013:
                    enrollmentError = new ErrorResultBuilderP(10013) //
                            .setMessage("The mobile authentication request was not found. Please make sure that the mobile authentication request is available. This might be an indication that your Token Server setup is not complete. Cache replication might not work properly.");
                    break;
                default:
                    enrollmentError = new ErrorResultBuilderP(10000) //
                            .setMessage("A generic error occurred during authentication request.");
            }
        } else if(input instanceof SdkError){
            final SdkError sdkError = (SdkError) input;
            // Only 9000, 9001 and 100005 are matched for SdkError, so a plain 9020 here reaches
            // the default and becomes 10000, unlike in the two branches above.
            switch (sdkError.getErrorType()){
                case 9000:
                    enrollmentError = new ErrorResultBuilderP(9000)
                            .setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                    break;
                case 9001:
                    enrollmentError = new ErrorResultBuilderP(9001)
                            .setMessage("It is not possible to connect with the Token Server.");
                    break;
                case 100005:
                    enrollmentError = new ErrorResultBuilderP(9020)
                            .setMessage("For security reasons the user has been disenrolled. The keys have been revoked and the user has to enroll again in order to use mobile authentication.");
                    break;
                default:
                    enrollmentError = new ErrorResultBuilderP(10000)
                            .setMessage("A generic error occurred during authentication request.");
                    break;
            }
        }  else if(input instanceof AuthenticationException) {
            // Any AuthenticationException maps to 9024 regardless of its contents, since no error
            // type is read.
            enrollmentError = new ErrorResultBuilderP(9024) //
                    .setMessage("The data storage could not be accessed.");
        } else {
            // Every other throwable ends here with code 10000, including a null input, for which
            // each instanceof test is false.
            enrollmentError = new ErrorResultBuilderP(10000) //
                    .setMessage("A generic error occurred during authentication request.");
        }

        // Attaching the cause after the branches means every mapped error, whatever its code,
        // keeps the original throwable reachable.
        final ErrorResultBuilderP enrollmentErrorBuilder = enrollmentError.setCause(input);


        return new EnrollmentError(enrollmentErrorBuilder);
    }




}
