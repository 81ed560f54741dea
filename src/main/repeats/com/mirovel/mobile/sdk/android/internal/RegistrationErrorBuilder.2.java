package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;

/**
 * Error holder for registration failures. The code is fixed at construction, and the setters
 * return this for chaining.
 */
public final class RegistrationErrorBuilder implements SdkError3<RegistrationError2> {
    private final int errorCode;
    private Throwable throwable;
    private String message = "The Mirovel SDK has encountered an error: ";
    /**
     * There is no setter, so this is always a NullUserInfo.
     */
    private ErrorDetails userInfo = new NullUserInfo();

    public RegistrationErrorBuilder(int i) {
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

    /**
     * Returns null unless setThrowable was called.
     */
    @Override
    public final Throwable getThrowable() {
        return this.throwable;
    }

    public final RegistrationErrorBuilder setThrowable(@NonNull Throwable th) {
        this.throwable = th;
        return this;
    }

    public final RegistrationErrorBuilder setMessage(@NonNull String str) {
        this.message = str;
        return this;
    }
}
