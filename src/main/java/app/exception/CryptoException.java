/*
 * Unchecked exception whose only constructor takes both a message and a cause.
 */
package app.exception;

public class CryptoException extends RuntimeException {
    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
