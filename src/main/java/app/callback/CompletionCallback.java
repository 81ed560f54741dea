/*
 * Receives an operation's outcome: a bare onSuccess, or onError carrying a ProfileError.
 */
package app.callback;

import app.callback.error.ProfileError;

public interface CompletionCallback {

	void onSuccess();

	void onError(ProfileError profileError);

}
