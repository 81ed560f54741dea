/*
 * Reports a failure for an authenticator deregistration callback, together with a String error
 * message.
 */
package app.callback.listener;

import com.mirovel.mobile.sdk.android.handlers.request.callback.CustomAuthenticatorDeregistrationCallback;

public interface TokenFailureListener {
    void onFailure(CustomAuthenticatorDeregistrationCallback tokenRecord, String errorMessage);
}
