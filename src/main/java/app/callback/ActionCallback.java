/*
 * Receives an operation's outcome: a bare onSuccess, or onError carrying a FingerprintError.
 */
package app.callback;

import app.callback.error.FingerprintError;

public interface ActionCallback {

	void onSuccess();

	void onError(FingerprintError fingerprintError);

}
