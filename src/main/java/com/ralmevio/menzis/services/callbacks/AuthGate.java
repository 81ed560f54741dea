package com.ralmevio.menzis.services.callbacks;

import android.content.Context;
import android.content.Intent;

import com.ralmevio.menzis.MirovelClientProvider;
import com.ralmevio.menzis.controllers.activity.LoginActivity;
import com.ralmevio.menzis.models.entities.Token;
import com.ralmevio.menzis.services.SessionManager;

public class AuthGate {
    private TokenCallback callback;

    @SuppressWarnings("unused")
    public interface TokenCallback {
        void onTokenAvailable(Token token);
    }

    private void setCallback(TokenCallback cb) {
        this.callback = cb;
    }

    /**
     * Hands the current access token to the callback, or opens the login screen
     * when the session manager is not initialized.
     */
    public void checkLogin(final Context context, final TokenCallback callbackForToken) {
        setCallback(callbackForToken);
        final Token token = new Token();
        final SessionManager sessionManager = SessionManager.getInstance();

        // When the session manager is not initialized, the callback is never called. The caller
        // only sees the login screen.
        if (!sessionManager.isInitialized()) {
            final Intent intent = new Intent(context.getApplicationContext(), LoginActivity.class);
            // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
            // Adding CLEAR_TASK drops every activity already in that task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.getApplicationContext().startActivity(intent);
        } else {
            token.setAccessToken(MirovelClientProvider.getClient(context).getUserClient().getAccessToken());
            // Subclasses get the token here, before the callback does.
            onTokenReceived(token);
            callback.onTokenAvailable(token);
        }
    }

    /**
     * Called with the token before the callback is notified; does nothing by default.
     *
     * @param token the current access token
     */
    public void onTokenReceived(Token token) {

    }

    public void reset() {

    }



}
