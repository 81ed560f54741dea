/*
 * Converts any Throwable into a ProfileError for authenticator registration and deregistration. An
 * existing ProfileError passes through unchanged. RetryableHttpError and RegistrationError2 are
 * mapped by their error type to an SdkErrorInfo code and message. AuthenticationException becomes
 * a storage-access error, and anything else falls to the generic code 10000. Except in the
 * pass-through case, the original throwable is attached as the cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.ProfileError;

public final class ExceptionMapper {
    public static ProfileError convert(Throwable th) {
        SdkErrorInfo sdkErrorInfo;
        // Returning early keeps an already converted error from being wrapped a second time.
        if (th instanceof ProfileError) {
            return (ProfileError) th;
        }
        if (th instanceof RetryableHttpError) {
            RetryableHttpError retryableHttpError = (RetryableHttpError) th;
            // Types 9015, 10007, 10017, 9002, 9001 and 9000 keep their own code. Type 100000
            // becomes code 9010 with the no-authenticated-user message. Any other type becomes
            // 10000. For example, type 9001 yields code 9001 with the cannot-connect message, and
            // type 42 yields 10000.
            sdkErrorInfo = retryableHttpError.getErrorType() == 9015 ? new SdkErrorInfo(9015).setMessage("The authenticator that you tried to use is invalid. It may not exist, please verify whether you have supplied the correct authenticator.") : retryableHttpError.getErrorType() == 10007 ? new SdkErrorInfo(10007).setMessage("The given authenticator is not registered and can therefore not be deregistered.") : retryableHttpError.getErrorType() == 10017 ? new SdkErrorInfo(10017).setMessage("The Token Server configuration does not allow you to (de)register custom authenticators. Enable custom authentication for the current application in the Token Server configuration to allow custom authenticator usage.") : retryableHttpError.getErrorType() == 100000 ? new SdkErrorInfo(9010).setMessage("No user is currently authenticated, possibly due to the fact that the access token has expired. A user must be authenticated in order to register/deregister authenticator.") : retryableHttpError.getErrorType() == 9002 ? new SdkErrorInfo(9002).setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.") : retryableHttpError.getErrorType() == 9001 ? new SdkErrorInfo(9001).setMessage("It is not possible to connect with the Token Server.") : retryableHttpError.getErrorType() == 9000 ? new SdkErrorInfo(9000).setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.") : new SdkErrorInfo(10000).setMessage("A generic error occurred during authenticator registration/deregistration.");
        } else if (th instanceof RegistrationError2) {
            // Only types 9000 to 9003 are recognised here. Every other type, including 9015,
            // becomes the generic 10000.
            int errorType = ((RegistrationError2) th).getErrorType();
            if (errorType == 9000) {
                sdkErrorInfo = new SdkErrorInfo(9000).setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
            } else if (errorType == 9001) {
                sdkErrorInfo = new SdkErrorInfo(9001).setMessage("It is not possible to connect with the Token Server.");
            } else if (errorType == 9002) {
                sdkErrorInfo = new SdkErrorInfo(9002).setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
            } else {
                if (errorType == 9003) {
                    sdkErrorInfo = new SdkErrorInfo(9003).setMessage(ErrorMessages.AUTHENTICATOR_REGISTRATION_PROFILE_REMOVED_MESSAGE);
                } else {
                    sdkErrorInfo = new SdkErrorInfo(10000).setMessage("A generic error occurred during authenticator registration/deregistration.");
                }
            }
        } else {
            if (th instanceof AuthenticationException) {
                sdkErrorInfo = new SdkErrorInfo(9024).setMessage("The data storage could not be accessed.");
            } else {
                sdkErrorInfo = new SdkErrorInfo(10000).setMessage("A generic error occurred during authenticator registration/deregistration.");
            }
        }
        // setCause keeps the original throwable, so callers can inspect it through the
        // ProfileError.
        return new ProfileError(sdkErrorInfo.setCause(th));
    }
}
