/*
 * Delivers a single CustomInfo on success, or an EnrollmentError when the operation fails.
 */
package app.callback;

import app.callback.error.EnrollmentError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

public interface ValueCallback {

	void onSuccess(CustomInfo plainTextData);

	void onError(EnrollmentError enrollmentError);

}
