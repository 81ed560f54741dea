/*
 * A mutable builder for SDK errors. The error code is fixed at construction, while setMessage and
 * setCause replace the defaults and return the builder so calls can be chained.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;

public final class SdkErrorBuilder implements SdkError3<RegistrationException>
{
    /**
     * This default message is used when setMessage is never called.
     */
    private String         message = "The Nimbus SDK has encountered an error: ";
    /**
     * The descriptor is always the NullUserInfo instance created here, because no setter changes
     * it.
     */
    private ErrorDetails   details = new NullUserInfo();
    /**
     * This stays null unless setCause is called.
     */
    private Throwable      cause;
    private final int errorType;

    public SdkErrorBuilder(int errorType)
    {
        this.errorType = errorType;
    }

    public final SdkErrorBuilder setMessage(@NonNull String message)
    {
        this.message = message;
        return this;
    }

    public final SdkErrorBuilder setCause(@NonNull Throwable cause)
    {
        this.cause = cause;
        return this;
    }

    @Override
    public final String getMessage()
    {
        return this.message;
    }

    @Override
    public final ErrorDetails getDescriptor()
    {
        return this.details;
    }

    @Override
    public final int getErrorCode()
    {
        return this.errorType;
    }

    @Override
    public final Throwable getThrowable()
    {
        return this.cause;
    }
}
