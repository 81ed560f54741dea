/*
 * Unchecked exception built either from a message alone or from a message plus the underlying
 * cause.
 */
package app.exception;

public class StorageException extends RuntimeException {
    public StorageException(String message) {
        super(message);
    }
    public StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
