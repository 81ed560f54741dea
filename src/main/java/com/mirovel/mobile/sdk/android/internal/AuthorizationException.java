/*
 * Error type whose code, descriptor, message and cause all come from an SdkError3; getErrorType
 * returns the errorType field inherited from BaseError.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.BaseError;

public final class AuthorizationException extends BaseError {

    public AuthorizationException(@NonNull SdkError3<AuthorizationException> code) {
        super(code.getErrorCode(), code.getDescriptor(), code.getMessage(), code.getThrowable());
    }

    @Override
    public final int getErrorType() {
        return this.errorType;
    }
}
