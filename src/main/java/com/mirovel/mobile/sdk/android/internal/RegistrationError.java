/*
 * Error type built from an SdkError3 by copying its code, descriptor, message and throwable into
 * BaseError. getErrorType returns the errorType field inherited from BaseError.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.BaseError;

public final class RegistrationError extends BaseError {
    public RegistrationError(@NonNull SdkError3<RegistrationError> sdkError) {
        super(sdkError.getErrorCode(), sdkError.getDescriptor(),
                sdkError.getMessage(), sdkError.getThrowable());
    }

    @Override
    public final int getErrorType() {
        return errorType;
    }
}
