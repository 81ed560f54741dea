/*
 * Receives either a UserProfile paired with a CustomInfo on success, or an UpdateError on failure,
 * so implementers must handle both paths.
 */
package app.callback;

import app.callback.error.UpdateError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public interface PairResultCallback {

	void onSuccess(UserProfile userProfile, CustomInfo deviceInfo);

	void onError(UpdateError updateError);

}
