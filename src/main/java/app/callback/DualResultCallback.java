/*
 * Receives either a UserProfile paired with a CustomInfo on success, or a SessionError on failure,
 * so implementers must handle both paths.
 */
package app.callback;

import app.callback.error.SessionError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public interface DualResultCallback {

	void onSuccess(UserProfile userProfile, CustomInfo deviceInfo);

	void onError(SessionError sessionError);

}
