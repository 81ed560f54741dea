/*
 * Wraps an SdkError3 as a BaseError, copying its code, descriptor, message and throwable.
 * getErrorType returns the inherited errorType field.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.BaseError;

public final class RegistrationException extends BaseError {
    public RegistrationException(@NonNull SdkError3<RegistrationException> error) {
        super(error.getErrorCode(), error.getDescriptor(), error.getMessage(), error.getThrowable());
    }

    @Override
    public final int getErrorType() {
        return errorType;
    }
}
