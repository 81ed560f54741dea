/*
 * Turns any failure from authenticator registration or deregistration into a DeviceError. A
 * DeviceError input is returned unchanged. WrappedHttpError, SdkError2 and RetryableHttpError each
 * read an error type and look it up in their own table of known codes, AuthenticationException
 * gets a fixed storage code, and every unmatched type or code falls back to 10000. Every newly
 * built error takes the input throwable as its cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.DeviceError;

public final class RegistrationErrorMapper {

    public static DeviceError mapError(Throwable th) {
        ErrorBuilder errorDetailsBuilder;
        if (th instanceof DeviceError) {
            // Returned as is, with no new message or cause added.
            return (DeviceError) th;
        }
        // The instanceof checks run in this order, so a throwable matching more than one type uses
        // the first matching table. A null input matches none and ends in the generic branch with
        // a null cause.
        if (th instanceof WrappedHttpError) {
            // Codes 9000, 9001, 9002, 9004 and 9005 keep their value; any other code, such as
            // 9003, becomes 10000.
            int errorType = ((WrappedHttpError) th).getErrorType();
            if (errorType == 9000) {
                errorDetailsBuilder = new ErrorBuilder(9000).setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
            } else if (errorType == 9001) {
                errorDetailsBuilder = new ErrorBuilder(9001).setMessage("It is not possible to connect with the Token Server.");
            } else if (errorType == 9002) {
                errorDetailsBuilder = new ErrorBuilder(9002).setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
            } else if (errorType == 9004) {
                errorDetailsBuilder = new ErrorBuilder(9004).setMessage("The Token Server denotes that the current app is no longer valid and can no longer be used. The end-user must update the application. Updating the SDK configuration might also solve the problem.");
            } else if (errorType == 9005) {
                errorDetailsBuilder = new ErrorBuilder(9005).setMessage("The Token Server does not allow this application to run on the current OS version. Instruct the user to update the OS.");
            } else {
                // This branch also catches codes known only to other tables, for example 9015
                // arriving in a WrappedHttpError.
                errorDetailsBuilder = new ErrorBuilder(10000).setMessage("A generic error occurred during authenticator registration/deregistration.");
            }
        } else if (th instanceof SdkError2) {
            // Here 9003 is kept with the profile-removed message, and both 10001 and 100001
            // collapse to 10001; unknown codes become 10000.
            int errorType2 = ((SdkError2) th).getErrorType();
            if (errorType2 == 9000) {
                errorDetailsBuilder = new ErrorBuilder(9000).setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
            } else if (errorType2 == 9001) {
                errorDetailsBuilder = new ErrorBuilder(9001).setMessage("It is not possible to connect with the Token Server.");
            } else if (errorType2 == 9002) {
                errorDetailsBuilder = new ErrorBuilder(9002).setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
            } else if (errorType2 == 9003) {
                errorDetailsBuilder = new ErrorBuilder(9003).setMessage(ErrorMessages.AUTHENTICATOR_REGISTRATION_PROFILE_REMOVED_MESSAGE);
            } else if (errorType2 == 10001 || errorType2 == 100001) {
                errorDetailsBuilder = new ErrorBuilder(10001).setMessage("The Token Server configuration does not allow one of the requested scopes.");
            } else {
                errorDetailsBuilder = new ErrorBuilder(10000).setMessage("A generic error occurred during authenticator registration/deregistration.");
            }
        } else if (th instanceof RetryableHttpError) {
            // This table keeps 9000 to 9002 and the authenticator codes 9015, 10004, 10007 and
            // 10017 unchanged.
            int errorType3 = ((RetryableHttpError) th).getErrorType();
            if (errorType3 == 9000) {
                errorDetailsBuilder = new ErrorBuilder(9000).setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
            } else if (errorType3 == 9001) {
                errorDetailsBuilder = new ErrorBuilder(9001).setMessage("It is not possible to connect with the Token Server.");
            } else if (errorType3 == 9002) {
                errorDetailsBuilder = new ErrorBuilder(9002).setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
            } else if (errorType3 == 9015) {
                errorDetailsBuilder = new ErrorBuilder(9015).setMessage("The authenticator that you tried to use is invalid. It may not exist, please verify whether you have supplied the correct authenticator.");
            } else if (errorType3 == 10004) {
                errorDetailsBuilder = new ErrorBuilder(10004).setMessage("The given authenticator is already registered and can therefore not be registered again.");
            } else if (errorType3 == 10007) {
                errorDetailsBuilder = new ErrorBuilder(10007).setMessage("The given authenticator is not registered and can therefore not be deregistered.");
            } else if (errorType3 == 10017) {
                errorDetailsBuilder = new ErrorBuilder(10017).setMessage("The Token Server configuration does not allow you to use custom authenticators. Enable custom authentication for the current application in the Token Server configuration to allow custom authenticator usage.");
            } else if (errorType3 == 100000) {
                // The one renumbering in this table: 100000 becomes 9010, reporting that no user
                // is authenticated.
                errorDetailsBuilder = new ErrorBuilder(9010).setMessage("No user is currently authenticated, possibly due to the fact that the access token has expired. A user must be authenticated in order to register/deregister authenticator.");
            } else {
                errorDetailsBuilder = new ErrorBuilder(10000).setMessage("A generic error occurred during authenticator registration/deregistration.");
            }
        } else if (th instanceof AuthenticationException) {
            // Any AuthenticationException maps to 9024 regardless of its contents.
            errorDetailsBuilder = new ErrorBuilder(9024).setMessage("The data storage could not be accessed.");
        } else {
            // Any other throwable type, including plain runtime exceptions, lands here.
            errorDetailsBuilder = new ErrorBuilder(10000).setMessage("A generic error occurred during authenticator registration/deregistration.");
        }
        // setCause is applied after branching, so every built error carries th. For example, a
        // RetryableHttpError with code 10004 yields a DeviceError 10004 whose cause is that
        // RetryableHttpError.
        return new DeviceError(errorDetailsBuilder.setCause(th));
    }
}
