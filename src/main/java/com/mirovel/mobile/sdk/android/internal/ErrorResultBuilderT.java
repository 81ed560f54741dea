/*
 * Holds one SDK error typed as UpdateError. The code is fixed at construction, while field
 * initializers give a generic prefix message and a NullUserInfo descriptor. setMessage replaces
 * the message whole, setErrorInfo swaps the descriptor, and setCause sets the throwable, which is
 * null until then. Each setter returns this, so they chain.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;
import app.callback.error.UpdateError;

public final class ErrorResultBuilderT implements SdkError3<UpdateError> {

    private String message = "The Mirovel SDK has encountered an error: ";

    private final int errorCode;

    private Throwable cause;

    private ErrorDetails errorDetails = new NullUserInfo();

    @Override
    public final ErrorDetails getDescriptor() {
        return this.errorDetails;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final int getErrorCode() {
        return this.errorCode;
    }

    public final ErrorResultBuilderT setMessage(@NonNull String str) {
        this.message = str;
        return this;
    }

    public final ErrorResultBuilderT setErrorInfo(@NonNull ErrorDetails errorDetails) {
        this.errorDetails = errorDetails;
        return this;
    }

    public ErrorResultBuilderT(int i) {
        this.errorCode = i;
    }

    public final ErrorResultBuilderT setCause(@NonNull Throwable th) {
        this.cause = th;
        return this;
    }

    @Override
    public final Throwable getThrowable() {
        return this.cause;
    }
}
