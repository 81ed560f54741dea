/*
 * Registration error value with a fixed message prefix, a numeric code set at construction, a
 * placeholder details object and an optional cause attached later.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;

public final class SdkError6 implements SdkError3<RegistrationError> {
    private final int code;
    private String message;
    private Throwable cause;
    private ErrorDetails details;

    public SdkError6(final int code) {

        this.message = "The Nimbus SDK has encountered an error: ";
        this.details = new NullUserInfo();
        this.code = code;
    }

    @Override
    public final ErrorDetails getDescriptor() {
        return details;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    @Override
    public final int getErrorCode() {
        return code;
    }

    /**
     * Changes this object and returns it for chaining; until it is called, getThrowable returns
     * null.
     */
    public final SdkError6 withCause(@NonNull final Throwable cause) {

        this.cause = cause;
        return this;
    }

    @Override
    public final Throwable getThrowable() {
        return cause;
    }
}
