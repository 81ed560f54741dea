/*
 * Holds a fixed error code, a default message prefix, empty details and an optional cause, and
 * exposes them through the SdkError3 getters for SdkErrorException.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;

public final class AuthErrorBuilder implements SdkError3<SdkErrorException> {
    private final int errorCode;
    private Throwable throwable;
    /**
     * No method here replaces this prefix, so getMessage returns it as is.
     */
    private String message = "The Mirovel SDK has encountered an error: ";
    /**
     * Default details whose getters all return null.
     */
    private ErrorDetails userInfo = new NullUserInfo();

    public AuthErrorBuilder(int i) {
        this.errorCode = i;
    }

    @Override
    public final int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public final ErrorDetails getDescriptor() {
        return this.userInfo;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final Throwable getThrowable() {
        return this.throwable;
    }

    /**
     * Returns this so the cause can be set in the same expression as the constructor call.
     */
    public final AuthErrorBuilder setThrowable(@NonNull Throwable th) {
        this.throwable = th;
        return this;
    }
}
