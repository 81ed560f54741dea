/*
 * Carries one SDK error typed as ChangeError. The error code is fixed by the constructor, the
 * message starts as a generic prefix that setMessage replaces whole, and the cause stays null
 * until setCause. Setters return this so calls chain. No setter assigns errorDetails, so
 * getDescriptor always returns the initial NullUserInfo.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ChangeError;
import app.callback.error.ErrorDetails;

public final class ErrorResultBuilderO implements SdkError3<ChangeError> {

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

    public final ErrorResultBuilderO setMessage(@NonNull String str) {
        this.message = str;
        return this;
    }

    @Override
    public final Throwable getThrowable() {
        return this.cause;
    }

    public ErrorResultBuilderO(int i) {
        this.errorCode = i;
    }

    public final ErrorResultBuilderO setCause(@NonNull Throwable th) {
        this.cause = th;
        return this;
    }
}
