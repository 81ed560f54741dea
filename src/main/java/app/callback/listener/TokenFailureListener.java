package app.callback.listener;

import app.callback.record.TokenRecord;

/**
 * Failure-only listener that gets the affected TokenRecord plus a message text.
 */
public interface TokenFailureListener {
    void onFailure(TokenRecord tokenRecord, String errorMessage);
}
