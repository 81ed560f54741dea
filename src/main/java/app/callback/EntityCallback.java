/*
 * Delivers one UserProfile on success, or a CancelError when the operation fails.
 */
package app.callback;

import app.callback.error.CancelError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public interface EntityCallback {

	void onSuccess(UserProfile userProfile);

	void onError(CancelError cancelError);

}
