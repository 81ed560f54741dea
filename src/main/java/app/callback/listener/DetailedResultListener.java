/*
 * Extends ResultListener, so an implementer must provide both onResult and onDetailedResult, which
 * take the same two argument types.
 */
package app.callback.listener;

import com.mirovel.mobile.sdk.android.handlers.request.callback.CustomIdentityRegistrationCallback;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

public interface DetailedResultListener extends ResultListener {

	void onDetailedResult(CustomIdentityRegistrationCallback profileRecord, CustomInfo deviceInfo);

}
