/*
 * Holds one SDK error typed as SyncError. The constructor fixes the code, and the message starts
 * as a generic prefix until setMessage replaces it entirely. The cause is null unless setCause
 * runs, and both setters return this for chaining. With no setter for errorDetails, getDescriptor
 * keeps returning the initial NullUserInfo.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;
import app.callback.error.SyncError;

public final class ErrorResultBuilderS implements SdkError3<SyncError> {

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

    public final ErrorResultBuilderS setMessage(@NonNull String str) {
        this.message = str;
        return this;
    }

    @Override
    public final Throwable getThrowable() {
        return this.cause;
    }

    public ErrorResultBuilderS(int i) {
        this.errorCode = i;
    }

    public final ErrorResultBuilderS setCause(@NonNull Throwable th) {
        this.cause = th;
        return this;
    }
}
