/*
 * Loads the user configuration in two asynchronous steps: the web service configuration first,
 * then the configuration request that needs it. No login token is requested, and context and
 * services travel as arguments, so only the callback is kept on the instance, and errors from
 * either step go to its onError.
 */
package com.ralmevio.menzis.managers;

import android.content.Context;

import com.ralmevio.menzis.models.entities.UserConfig;
import com.ralmevio.menzis.models.entities.WebServices;
import com.ralmevio.menzis.requests.request.UserConfigRequest;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.services.callbacks.WebServicesLoader;

public class UserConfigLoader {

    private UserConfigCallback callback;

    public void load(Context context, UserConfigLoader.UserConfigCallback callback) {
        setCallback(callback);

        //get web services
        SessionManager.getInstance().getWebServicesHelper().load(context, new WebServicesLoader.WebServicesListener() {

            @Override
            public void onServices(WebServices services) {
                // The context captured from load is reused here, and a fresh request object is
                // created for each call.
                requestUserConfig(context, services);
            }

            @Override
            public void onError(Exception ex) {
                callback.onError(ex);
            }
        });
    }

    private void requestUserConfig(Context context, WebServices webServices) {
        new UserConfigRequest().fetchUserConfig(context, webServices, new UserConfigRequest.UserConfigListener() {
            @Override
            public void onUserConfig(UserConfig userConfig) {
                callback.onSuccess(userConfig);
            }

            @Override
            public void onError(Exception ex) {
                callback.onError(ex);
            }

        });
    }

    private void setCallback(UserConfigLoader.UserConfigCallback callback) {
        this.callback = callback;
    }

    /**
     * onSuccess receives the fetched UserConfig, and onError receives the exception from either
     * step.
     */
    public interface UserConfigCallback {
        void onError(Exception ex);

        void onSuccess(UserConfig userConfig);
    }

}
