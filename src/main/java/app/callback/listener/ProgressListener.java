/*
 * Receives progress notifications, each carrying a CustomRegistrationCallback.
 */
package app.callback.listener;

import com.mirovel.mobile.sdk.android.handlers.request.callback.CustomRegistrationCallback;

public interface ProgressListener {

	void onProgress(CustomRegistrationCallback sessionRecord);

}
