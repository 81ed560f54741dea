/*
 * Delivers a Set of UserProfile objects on success, or a GeneralError when the operation fails.
 */
package app.callback;

import app.callback.error.GeneralError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.Set;

public interface ItemSetCallback {

	void onSuccess(Set<UserProfile> userProfiles);

	void onError(GeneralError generalError);

}
