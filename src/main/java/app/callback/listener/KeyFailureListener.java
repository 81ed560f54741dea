package app.callback.listener;

import app.callback.record.KeyRecord;

/**
 * Failure-only listener that gets the affected KeyRecord plus a message text.
 */
public interface KeyFailureListener {
    void onFailure(KeyRecord keyRecord, String errorMessage);
}
