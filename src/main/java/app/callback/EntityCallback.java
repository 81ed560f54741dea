package app.callback;

import app.callback.error.CancelError;
import app.model.user.UserProfile;

/**
 * Success delivers one UserProfile; failure is reported through a CancelError.
 */
public interface EntityCallback {

	void onSuccess(UserProfile userProfile);

	void onError(CancelError cancelError);

}
