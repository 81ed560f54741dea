/*
 * Receives an operation's outcome: a bare onSuccess, or onError carrying a PinError.
 */
package app.callback;

import app.callback.error.PinError;

public interface SimpleCompletionCallback {

	void onSuccess();

	void onError(PinError pinError);

}
