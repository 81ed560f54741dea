package app.callback;

import app.callback.error.SessionError;
import app.model.user.DeviceInfo;
import app.model.user.UserProfile;

/**
 * Success hands over profile and device info together in one call; failure arrives as
 * SessionError.
 */
public interface DualResultCallback {

	void onSuccess(UserProfile userProfile, DeviceInfo deviceInfo);

	void onError(SessionError sessionError);

}
