/*
 * Delivers a single CustomInfo on success, or a DeviceError when the operation fails.
 */
package app.callback;

import app.callback.error.DeviceError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

public interface ResultCallback {

	void onSuccess(CustomInfo plainTextData);

	void onError(DeviceError deviceError);

}
