package app.callback.listener;

import app.callback.record.SessionRecord;

/**
 * Takes a SessionRecord per update; it has no completion or error method.
 */
public interface ProgressListener {

	void onProgress(SessionRecord sessionRecord);

}
