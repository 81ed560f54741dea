/*
 * Reports a failure for an authenticator action callback, together with a String error message.
 */
package app.callback.listener;

import com.mirovel.mobile.sdk.android.handlers.request.callback.CustomAuthenticatorActionCallback;

public interface KeyFailureListener {
    void onFailure(CustomAuthenticatorActionCallback keyRecord, String errorMessage);
}
