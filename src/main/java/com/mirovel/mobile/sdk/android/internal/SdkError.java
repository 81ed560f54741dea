/*
 * Adapts an SdkError3 into BaseError by passing its code, descriptor, message and throwable to the
 * superclass constructor. getErrorType returns the inherited errorType field.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.BaseError;

public final class SdkError extends BaseError {

    public SdkError(@NonNull SdkError3<SdkError> scoped) {
        super(
            scoped.getErrorCode(),
            scoped.getDescriptor(),
            scoped.getMessage(),
            scoped.getThrowable()
        );
    }

    @Override
    public int getErrorType() {
        return errorType;
    }
}
