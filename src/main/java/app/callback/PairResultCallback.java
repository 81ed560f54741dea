package app.callback;

import app.callback.error.UpdateError;
import app.model.user.DeviceInfo;
import app.model.user.UserProfile;

/**
 * Same shape as DualResultCallback, but failures come as UpdateError.
 */
public interface PairResultCallback {

	void onSuccess(UserProfile userProfile, DeviceInfo deviceInfo);

	void onError(UpdateError updateError);

}
