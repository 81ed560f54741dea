/*
 * Unchecked exception built from a message alone or from a message plus its cause.
 */
package app.exception;

public class AppException extends RuntimeException {
    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
