/*
 * BaseError subclass that builds itself from an SdkError3's code, descriptor, message and
 * throwable, and returns the errorType field it inherits.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.BaseError;

public final class WrappedHttpError extends BaseError {
    public WrappedHttpError(@NonNull SdkError3<WrappedHttpError> sdkError3) {
        super(sdkError3.getErrorCode(), sdkError3.getDescriptor(), sdkError3.getMessage(), sdkError3.getThrowable());
    }

    @Override
    public final int getErrorType() {
        return this.errorType;
    }
}
