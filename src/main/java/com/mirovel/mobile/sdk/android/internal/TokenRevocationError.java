/*
 * Holds one SDK error for SdkError3 readers. The code is set when the error is built, the message
 * starts as a generic prefix, the cause is optional, and the descriptor is an empty NullUserInfo.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;

/**
 * Error holder for token revocation failures (RegistrationError2). The code is fixed at
 * construction, and the setters return this for chaining.
 */
public final class TokenRevocationError implements SdkError3<RegistrationError2> {
    private final int errorCode;
    private Throwable throwable;
    /**
     * The default message is the prefix with nothing after it. setMessage replaces the whole
     * message instead of appending to it, so a caller who wants the prefix must include it.
     */
    private String message = "The Mirovel SDK has encountered an error: ";
    /**
     * There is no setter, so this is always a NullUserInfo.
     */
    private ErrorDetails userInfo = new NullUserInfo();

    public TokenRevocationError(int i) {
        // The code is not checked, so any int is kept exactly as given.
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

    public final TokenRevocationError setThrowable(@NonNull Throwable th) {
        this.throwable = th;
        return this;
    }

    public final TokenRevocationError setMessage(@NonNull String str) {
        this.message = str;
        return this;
    }
}
