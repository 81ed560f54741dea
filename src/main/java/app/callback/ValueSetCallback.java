/*
 * Delivers a Set of MobileAuthWithPushRequest objects on success, or an ImportError when the
 * operation fails.
 */
package app.callback;

import app.callback.error.ImportError;
import com.mirovel.mobile.sdk.android.model.entity.MobileAuthWithPushRequest;

import java.util.Set;

public interface ValueSetCallback {

	void onSuccess(Set<MobileAuthWithPushRequest> accounts);

	void onError(ImportError importError);

}
