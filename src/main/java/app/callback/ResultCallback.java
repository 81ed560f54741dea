package app.callback;

import app.callback.error.DeviceError;
import app.model.user.DeviceInfo;

/**
 * Success delivers a DeviceInfo; failure is reported through a DeviceError.
 */
public interface ResultCallback {

	void onSuccess(DeviceInfo plainTextData);

	void onError(DeviceError deviceError);

}
