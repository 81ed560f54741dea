package com.ralmevio.menzis.utils;

/**
 * This class extends Exception.
 * Is used to make custom exceptions.
 */
public class AppException extends Exception {
    /**
     * Wraps a lower-level exception under an app-specific message, keeping it as the cause.
     */
    public AppException(String errorMessage, Exception exception) {
        super(errorMessage, exception);

    }
}
