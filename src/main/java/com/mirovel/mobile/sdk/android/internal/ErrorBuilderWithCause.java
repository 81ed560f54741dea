/*
 * Error descriptor that carries a fixed error code, a default message, empty details and an
 * optional cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;

public final class ErrorBuilderWithCause implements SdkError3<BuilderException> {
    private final int code;
    /**
     * This class has no setter for the message, so every instance reports this default prefix.
     */
    private String  message = "The Mirovel SDK has encountered an error: ";

    /**
     * Defaults to a NullUserInfo instead of null, so getDescriptor always returns an object.
     */
    private ErrorDetails details = new NullUserInfo();
    private Throwable cause;

    public ErrorBuilderWithCause(int error) {
        code = error;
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

    @Override
    public final Throwable getThrowable() {
        return cause;
    }

    /**
     * Returns this so the call can be chained; until it is called, getThrowable returns null.
     */
    public final ErrorBuilderWithCause setCause(@NonNull Throwable message) {
        cause = message;
        return this;
    }
}
