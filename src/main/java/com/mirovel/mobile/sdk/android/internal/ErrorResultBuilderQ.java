/*
 * Holds one SDK error typed as ImportError. The code is set once by the constructor, and the
 * message defaults to a generic prefix that setMessage overwrites rather than extends. setCause
 * fills the throwable, otherwise null, and both setters return this for chaining. errorDetails has
 * no setter and stays the initial NullUserInfo.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;
import app.callback.error.ImportError;

public final class ErrorResultBuilderQ implements SdkError3<ImportError> {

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

    public final ErrorResultBuilderQ setMessage(@NonNull String str) {
        this.message = str;
        return this;
    }

    public ErrorResultBuilderQ(int i) {
        this.errorCode = i;
    }

    public final ErrorResultBuilderQ setCause(@NonNull Throwable th) {
        this.cause = th;
        return this;
    }

    @Override
    public final Throwable getThrowable() {
        return this.cause;
    }
}
