/*
 * Receives an operation's outcome: a bare onSuccess, or onError carrying a ChangeError.
 */
package app.callback;

import app.callback.error.ChangeError;

public interface DeleteCallback {

	void onSuccess();

	void onError(ChangeError changeError);

}
