/*
 * Mutable error description for GeneralError. It has a fixed code, a default message prefix,
 * null-returning details and an optional cause, plus chainable setters for the cause and message.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;
import app.callback.error.GeneralError;

public final class ErrorInfoBuilder implements SdkError3<GeneralError> {
    private final int errorCode;
    private Throwable throwable;
    private String message = "The Mirovel SDK has encountered an error: ";
    /**
     * Every getter of these default details returns null.
     */
    private ErrorDetails userInfo = new NullUserInfo();

    public ErrorInfoBuilder(int i) {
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
     * Returns this, so calls chain, as in new
     * ErrorInfoBuilder(code).setThrowable(t).setMessage(m).
     */
    public final ErrorInfoBuilder setThrowable(@NonNull Throwable th) {
        this.throwable = th;
        return this;
    }

    /**
     * Replaces the default prefix entirely rather than appending to it.
     */
    public final ErrorInfoBuilder setMessage(@NonNull String str) {
        this.message = str;
        return this;
    }
}
