/*
 * Receives an operation's outcome: a bare onSuccess, or onError carrying a ConnectionError.
 */
package app.callback;

import app.callback.error.ConnectionError;

public interface StatusCallback {

	void onSuccess();

	void onError(ConnectionError connectionError);

}
