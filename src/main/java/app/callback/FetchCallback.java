/*
 * Hands back the SDK's sign-on result object on success, or a TokenError when the operation fails.
 */
package app.callback;

import app.callback.error.TokenError;
import com.mirovel.mobile.sdk.android.model.MirovelAppToWebSingleSignOn;

public interface FetchCallback {

	void onSuccess(MirovelAppToWebSingleSignOn authResult);

	void onError(TokenError tokenError);

}
