/*
 * Receives an operation's outcome: a bare onSuccess, or onError carrying a ResetError.
 */
package app.callback;

import app.callback.error.ResetError;

public interface LoadCallback {

	void onSuccess();

	void onError(ResetError resetError);

}
