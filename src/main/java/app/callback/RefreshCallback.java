/*
 * Receives an operation's outcome: a bare onSuccess, or onError carrying a SyncError.
 */
package app.callback;

import app.callback.error.SyncError;

public interface RefreshCallback {
	void onSuccess();

	void onError(SyncError syncError);
}
