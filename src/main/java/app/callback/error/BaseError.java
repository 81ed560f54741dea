/*
 * Common base for the callback error types: it stores a numeric error code and an ErrorDetails
 * descriptor alongside the Exception message and cause.
 */
package app.callback.error;

import androidx.annotation.NonNull;

public abstract class BaseError extends Exception {
    /**
     * Protected so each subclass can return it from its getErrorType override.
     */
    protected final int errorType;

    private final ErrorDetails errorDetails;

    public BaseError(final int errorType, @NonNull final ErrorDetails errorDetails, @NonNull String message, Throwable throwable) {
        super(message, throwable);
        this.errorType = errorType;
        this.errorDetails = errorDetails;
    }

    /**
     * The subclasses in this package implement it by returning errorType unchanged.
     */
    public abstract int getErrorType();

    @NonNull
    public ErrorDetails getErrorDetails() {
        return errorDetails;
    }
}
