/*
 * Converts any Throwable into a SessionError that carries a numeric code, a user-facing message
 * and the original throwable as its cause. The throwable's class picks the branch first. For the
 * three typed error classes, the error type each reports then picks the code and message. An
 * existing SessionError passes through unchanged, and anything unrecognized becomes the generic
 * code 10000.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.SessionError;

public final class ErrorMapper4 {

    /**
     * Maps the Throwable, which should be a SDK internal error, to a SessionError instance.
     *
     * @param throwable the error to map
     * @return the SessionError for the given error
     */
    public static SessionError mapError(Throwable throwable) {
        // propagate SessionError instance
        if(throwable instanceof SessionError) {
            // Returned as is rather than wrapped, so a SessionError mapped twice keeps its
            // original code and cause.
            return (SessionError) throwable;
        }

        // Every branch below, including each switch default, assigns this, so it is always set
        // when the cause is attached at the end.
        ErrorDetailsBuilder errorDetails;

        // Messages shared by the branches below; error types 9000 to 9002 get the same text
        // whichever error class reports them.
        String ERROR_CONNECTION_ISSUE_MESSAGE = "Due to a problem with the device internet connection " +
                "it was not possible to initiate the requested action.";
        String ERROR_SERVER_CONNECTION_MESSAGE = "It is not possible to connect with the Token Server.";
        String ERROR_CLIENT_REGISTRATION = "The device could not be registered with the Token Server," +
                " verify that the SDK configuration, Token Server configuration and security features are correctly configured.";
        String ERROR_DEVICE_DEREGISTERED = "The device registration was removed from the Token Server. " +
                "All locally stored data is removed from the device and the user needs to register again.";

        // The type checks run in this order, so a throwable that is an instance of more than one
        // of these classes takes the first matching branch.
        if (throwable instanceof WrappedHttpError) {
            // Switches on the reported error type. For example, type 9005 yields code 9005 with
            // the OS-version message, while an unlisted type such as 9003 falls to the default and
            // gives 10000.
            switch(((WrappedHttpError)throwable).getErrorType()) {
                case 9000:
                    errorDetails = new ErrorDetailsBuilder(9000).setMessage(ERROR_CONNECTION_ISSUE_MESSAGE);
                    break;
                case 9001:
                    errorDetails = new ErrorDetailsBuilder(9001).setMessage(ERROR_SERVER_CONNECTION_MESSAGE);
                    break;
                case 9002:
                    errorDetails = new ErrorDetailsBuilder(9002).setMessage(ERROR_DEVICE_DEREGISTERED);
                    break;
                case 9004:
                    errorDetails = new ErrorDetailsBuilder(9004).setMessage("The Token Server denotes that the current app is no longer valid and can no longer be used." +
                            " The end-user must update the application. Updating the SDK configuration might also solve the problem.");
                    break;
                case 9005:
                    errorDetails = new ErrorDetailsBuilder(9005).setMessage("The Token Server does not allow this application to run on the current OS version. Instruct the user to update the OS.");
                    break;
                case 9008:
                    // Error type 9008 keeps the generic code 10000 but gets the
                    // client-registration message instead of the generic one.
                    errorDetails = new ErrorDetailsBuilder(10000).setMessage(ERROR_CLIENT_REGISTRATION);
                    break;
                default:
                    errorDetails = new ErrorDetailsBuilder(10000).setMessage("A generic error occurred during the authentication action.");
                    break;
            }
        } else if (throwable instanceof SdkError2) {
            // Only this branch knows 9003 and the scope codes. A RetryableHttpError of type 9003,
            // for example, falls to its default and becomes 10000 with the generic message.
            switch(((SdkError2)throwable).getErrorType()) {
                case 9000:
                    errorDetails = new ErrorDetailsBuilder(9000).setMessage(ERROR_CONNECTION_ISSUE_MESSAGE);
                    break;
                case 9001:
                    errorDetails = new ErrorDetailsBuilder(9001).setMessage(ERROR_SERVER_CONNECTION_MESSAGE);
                    break;
                case 9002:
                    errorDetails = new ErrorDetailsBuilder(9002).setMessage(ERROR_DEVICE_DEREGISTERED);
                    break;
                case 9003:
                    errorDetails = new ErrorDetailsBuilder(9003).setMessage("The profile for which authentication was requested is no longer available on the Token Server. " +
                            "Therefore, any local data associated to this user profile has also been removed.");
                    break;
                case 10001:
                    errorDetails = new ErrorDetailsBuilder(10001).setMessage("The Token Server configuration does not allow one of the requested scopes.");
                    break;
                case 100001:
                    errorDetails = new ErrorDetailsBuilder(10001).setMessage("The Token Server configuration does not allow one of the requested scopes.");
                    break;
                default:
                    errorDetails = new ErrorDetailsBuilder(10000).setMessage("A generic error occurred during the authentication action.");
                    break;
            }
        } else if (throwable instanceof RetryableHttpError) {
            // Only this branch handles the authenticator types 9015, 10007 and 10017, and each
            // keeps its own value as the result code.
            switch(((RetryableHttpError)throwable).getErrorType()) {
                case 9000:
                    errorDetails = new ErrorDetailsBuilder(9000).setMessage(ERROR_CONNECTION_ISSUE_MESSAGE);
                    break;
                case 9001:
                    errorDetails = new ErrorDetailsBuilder(9001).setMessage(ERROR_SERVER_CONNECTION_MESSAGE);
                    break;
                case 9002:
                    errorDetails = new ErrorDetailsBuilder(9002).setMessage(ERROR_DEVICE_DEREGISTERED);
                    break;
                case 9015:
                    errorDetails = new ErrorDetailsBuilder(9015).setMessage("The authenticator that you tried to use is invalid." +
                            " It may not exist, please verify whether you have supplied the correct authenticator.");
                    break;
                case 10007:
                    errorDetails = new ErrorDetailsBuilder(10007).setMessage("The given authenticator is not registered and therefore cannot be used.");
                    break;
                case 10017:
                    errorDetails = new ErrorDetailsBuilder(10017).setMessage("The Token Server configuration does not allow you to use custom authenticators." +
                            " Enable custom authentication for the current application in the Token Server configuration to allow custom authenticator usage.");
                    break;
                default:
                    errorDetails = new ErrorDetailsBuilder(10000).setMessage("A generic error occurred during the authentication action.");
                    break;
            }
        } else if (throwable instanceof AuthenticationException) {
            // No error type is read here; every AuthenticationException maps to 9024 with the
            // data-storage message.
            errorDetails = new ErrorDetailsBuilder(9024).setMessage("The data storage could not be accessed.");
        } else {
            // Also reached for null, since instanceof is false for null, so a null input yields
            // code 10000 too.
            errorDetails = new ErrorDetailsBuilder(10000).setMessage("A generic error occurred during the authentication action.");
        }

        // Every path except the pass-through ends here, so each new SessionError carries the input
        // as its cause, even in the generic case.
        return new SessionError(errorDetails.setCause(throwable));
    }
}
