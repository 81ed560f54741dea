/*
 * Delivers a Set of UserProfile objects on success, or a ValidationError when the operation fails.
 */
package app.callback;

import app.callback.error.ValidationError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.Set;

public interface EntitySetCallback {

	void onSuccess(Set<UserProfile> userProfile);

	void onError(ValidationError validationError);

}
