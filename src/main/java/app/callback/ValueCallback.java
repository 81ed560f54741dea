package app.callback;

import app.callback.error.EnrollmentError;
import app.model.user.DeviceInfo;

/**
 * Success delivers a DeviceInfo; failure is reported through an EnrollmentError.
 */
public interface ValueCallback {

	void onSuccess(DeviceInfo plainTextData);

	void onError(EnrollmentError enrollmentError);

}
