/*
 * Carries one SDK error typed as EnrollmentError. The constructor fixes the error code and sets
 * the defaults: a generic prefix message and a NullUserInfo descriptor. setMessage replaces the
 * message whole, setErrorInfo swaps the descriptor, and setCause sets the throwable, which
 * getThrowable returns as null until then. Each setter returns this, so calls chain in any order.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.EnrollmentError;
import app.callback.error.ErrorDetails;

public final class ErrorResultBuilderP implements SdkError3<EnrollmentError> {

    private String message;
    private final int errorCode;
    private Throwable cause;
    private ErrorDetails errorDetails;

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


    public ErrorResultBuilderP(int i) {
        this.message = "The Mirovel SDK has encountered an error: ";
        this.errorDetails = new NullUserInfo();
        this.errorCode = i;
    }

    public final ErrorResultBuilderP setMessage(@NonNull String str) {
        this.message = str;
        return this;
    }

    public final ErrorResultBuilderP setErrorInfo(@NonNull ErrorDetails errorDetails) {
        this.errorDetails = errorDetails;
        return this;
    }

    public final ErrorResultBuilderP setCause(@NonNull Throwable th) {
        this.cause = th;
        return this;
    }

    @Override
    public final Throwable getThrowable() {
        return this.cause;
    }
}
