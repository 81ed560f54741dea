/*
 * Receives an operation's outcome: a bare onSuccess, or onError carrying an ExportError.
 */
package app.callback;

import app.callback.error.ExportError;

public interface NotifyCallback {

	void onSuccess();

	void onError(ExportError exportError);

}
