/*
 * Chainable error descriptor with a fixed error code and a message and cause that can be set.
 * Details always default to an empty NullUserInfo.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;

public final class SdkErrorBuilder2 implements SdkError3<WrappedHttpError> {
    private final int code;
    /**
     * Used as the message unless setMessage replaces it; setMessage replaces the whole text rather
     * than appending to this prefix.
     */
    private String message = "The Mirovel SDK has encountered an error: ";
    private ErrorDetails details = new NullUserInfo();
    private Throwable cause;

    public SdkErrorBuilder2(int error) {
        code = error;
    }

    @Override
    public final ErrorDetails getDescriptor() {
        return details;
    }

    public final SdkErrorBuilder2 setMessage(@NonNull String message) {
        this.message = message;
        return this;
    }

    /**
     * Returns this for chaining; until it is called, getThrowable returns null.
     */
    public final SdkErrorBuilder2 setCause(@NonNull Throwable message) {
        cause = message;
        return this;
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
}
