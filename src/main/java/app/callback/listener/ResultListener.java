/*
 * Receives a result as an identity registration callback paired with a CustomInfo;
 * DetailedResultListener adds a second method on top.
 */
package app.callback.listener;

import com.mirovel.mobile.sdk.android.handlers.request.callback.CustomIdentityRegistrationCallback;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

public interface ResultListener {

	void onResult(CustomIdentityRegistrationCallback profileRecord, CustomInfo deviceInfo);

}
