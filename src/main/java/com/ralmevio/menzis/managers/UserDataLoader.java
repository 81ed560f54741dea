/*
 * Fetches the signed-in user's data in three asynchronous steps: the web service configuration,
 * then a login token, then the data request using both. Context, services and token are passed
 * along as method arguments rather than stored, so only the callback lives on the instance and the
 * result goes to its onSuccess or onError.
 */
package com.ralmevio.menzis.managers;

import android.content.Context;

import com.ralmevio.menzis.models.entities.Token;
import com.ralmevio.menzis.models.entities.WebServices;
import com.ralmevio.menzis.requests.request.UserDataRequest;
import com.ralmevio.menzis.requests.response.UserDataResponse;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.services.callbacks.AuthGate;
import com.ralmevio.menzis.services.callbacks.WebServicesLoader;

public class UserDataLoader {

    private UserDataCallback callback;

    public void load(Context context, UserDataLoader.UserDataCallback callback) {

        setCallback(callback);

        //get web services
        SessionManager.getInstance().getWebServicesHelper().load(context, new WebServicesLoader.WebServicesListener() {


            @Override
            public void onServices(WebServices services) {
                requestUserData(context, services);
            }

            @Override
            public void onError(Exception ex) {
                callback.onError(ex);
            }
        });
    }

    /**
     * First gets a login token from the shared auth helper; the data fetch itself happens in
     * requestUserDataWithToken once onTokenAvailable fires.
     */
    private void requestUserData(Context context, WebServices services) {
        SessionManager.getInstance().getAuthHelper().checkLogin(context, new AuthGate.TokenCallback() {
            @Override
            public void onTokenAvailable(Token token) {
                requestUserDataWithToken(context, services, token);
            }
        });
    }

    /**
     * Final step: the response object reaches the caller unchanged, as does any exception from the
     * request.
     */
    private void requestUserDataWithToken(Context context, WebServices webServices, Token token) {
        new UserDataRequest().fetchUserData(context, webServices, token, new UserDataRequest.UserDataListener() {
            @Override
            public void onUserData(UserDataResponse userDataResponse) {
                callback.onSuccess(userDataResponse);
            }

            @Override
            public void onError(Exception ex) {
                callback.onError(ex);
            }

        });
    }

    private void setCallback(UserDataCallback callback) {
        this.callback = callback;
    }

    public interface UserDataCallback {
        void onError(Exception ex);

        void onSuccess(UserDataResponse userDataResponse);
    }
}
