/*
 * Receives an operation's outcome: a bare onSuccess, or onError carrying a RegistrationError.
 */
package app.callback;

import app.callback.error.RegistrationError;

public interface ConfirmCallback {

	void onSuccess();

	void onError(RegistrationError registrationError);

}
