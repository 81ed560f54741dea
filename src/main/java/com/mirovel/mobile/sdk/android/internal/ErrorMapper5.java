/*
 * Converts any Throwable into a PinError for the change-PIN flow. An existing PinError passes
 * through unchanged. WrappedHttpError and SdkError2 have their error type mapped to a code and a
 * message, AuthenticationException becomes code 9024, and anything else becomes the generic code
 * 10000. Every newly built error keeps the original Throwable as its cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.PinError;

public final class ErrorMapper5 {
    public static final PinError mapError(Throwable th) {
        ErrorBuilderForEvent fromEvent;
        // Checked first so that an error that was already mapped is not wrapped a second time.
        boolean z = th instanceof PinError;
        if (z) {
            return (PinError) th;
        }
        // This branch knows 9004 and 9005 but not 9003 or 10001, so those two codes fall through
        // to the generic 10000.
        if (th instanceof WrappedHttpError) {
            switch (((WrappedHttpError) th).getErrorType()) {
                case 9000:
                    fromEvent = new ErrorBuilderForEvent(9000).setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                    break;
                case 9001:
                    fromEvent = new ErrorBuilderForEvent(9001).setMessage("It is not possible to connect with the Token Server.");
                    break;
                case 9002:
                    fromEvent = new ErrorBuilderForEvent(9002).setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
                    break;
                case 9004:
                    fromEvent = new ErrorBuilderForEvent(9004).setMessage("The Token Server denotes that the current app is no longer valid and can no longer be used. The end-user must update the application. Updating the SDK configuration might also solve the problem.");
                    break;
                case 9005:
                    fromEvent = new ErrorBuilderForEvent(9005).setMessage("The Token Server does not allow this application to run on the current OS version. Instruct the user to update the OS.");
                    break;
                default:
                    fromEvent = new ErrorBuilderForEvent(10000).setMessage("A generic error occurred during the change PIN action.");
                    break;
            }
        } else if (th instanceof SdkError2) {
            // This branch covers 9003 and 10001 but not 9004 or 9005. A type of 100001 is folded
            // into 10001, so it yields a PinError with code 10001.
            switch (((SdkError2) th).getErrorType()) {
                case 9000:
                    fromEvent = new ErrorBuilderForEvent(9000).setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                    break;
                case 9001:
                    fromEvent = new ErrorBuilderForEvent(9001).setMessage("It is not possible to connect with the Token Server.");
                    break;
                case 9002:
                    fromEvent = new ErrorBuilderForEvent(9002).setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
                    break;
                case 9003:
                    fromEvent = new ErrorBuilderForEvent(9003).setMessage(ErrorMessages.CHANGE_PIN_PROFILE_REMOVED_MESSAGE);
                    break;
                case 10001:
                case 100001:
                    fromEvent = new ErrorBuilderForEvent(10001).setMessage("The Token Server configuration does not allow one of the requested scopes.");
                    break;
                default:
                    fromEvent = new ErrorBuilderForEvent(10000).setMessage("A generic error occurred during the change PIN action.");
                    break;
            }
        } else if (th instanceof AuthenticationException) {
            fromEvent = new ErrorBuilderForEvent(9024).setMessage("The data storage could not be accessed.");
        } else {
            // Also reached for a null argument, because every instanceof test is false for null;
            // the result is then code 10000 with a null cause.
            fromEvent = new ErrorBuilderForEvent(10000).setMessage("A generic error occurred during the change PIN action.");
        }
        // If a class matches more than one instanceof test, the first matching branch decides the
        // code.
        return new PinError(fromEvent.setCause(th));
    }
}
