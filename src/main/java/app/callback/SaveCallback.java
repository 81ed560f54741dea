/*
 * Receives an operation's outcome: a bare onSuccess, or onError carrying a LogoutError.
 */
package app.callback;

import app.callback.error.LogoutError;

public interface SaveCallback {

	void onSuccess();

	void onError(LogoutError logoutError);

}
