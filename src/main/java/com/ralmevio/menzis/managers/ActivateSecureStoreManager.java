/*
 * Activates a secure store through three asynchronous steps. activate loads the web services,
 * fetchToken then reads a token from the SecureStore, and sendActivationRequest posts a new random
 * identifier together with the seed key and IVs taken from StoreData. Each step starts the next
 * one only from its success callback, so the services and the token exist before the request is
 * built. When the server accepts, saveActivation writes the identifier to the authentication
 * preferences and removes the seed key and both IVs from them. When the ActivationCallback field
 * is non-null, it is told about failures of the services step and the token step.
 */
package com.ralmevio.menzis.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.models.entities.StoreData;
import com.ralmevio.menzis.models.entities.Token;
import com.ralmevio.menzis.models.entities.WebServices;
import com.ralmevio.menzis.requests.request.ActivateSecureStoreRequest;
import com.ralmevio.menzis.requests.requestbody.ActivateSecureStoreBody;
import com.ralmevio.menzis.services.SecureStore;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.services.callbacks.WebServicesLoader;

import java.util.UUID;

public class ActivateSecureStoreManager {

    private ActivationCallback callback;

    private void fetchToken(final Context context, final WebServices services, final StoreData storeData) {
        final SecureStore store = SessionManager.getInstance().getSecureStore(context);
        store.loadToken(new SecureStore.TokenCallback() {
            @Override
            public void onError(Exception e) {
                if (callback != null) callback.onFailure(e);
                Log.v("ActivateSecureStoreMana", "getTokenFromSecureStore FAILURE" + e.getMessage());
            }

            @Override
            public void onSuccess(Token model) {

                // A new random UUID is made on every token success, so each attempt sends a
                // different identifier. The same string is later written to preferences, so the
                // stored identifier matches the one that was sent.
                final String identifier = UUID.randomUUID().toString();
                String seedKey = storeData.getSeedKey();
                String masterIv = storeData.getMasterIv();
                String storeIv = storeData.getStoreIv();

                sendActivationRequest(context, services, model, identifier, seedKey, masterIv, storeIv);
                }
            });
        }

    private void sendActivationRequest(final Context context, WebServices services, Token token, final String identifier, String seedKey, String masterIv, String storeIv) {

        ActivateSecureStoreRequest doRequest = new ActivateSecureStoreRequest();
        ActivateSecureStoreBody body = new ActivateSecureStoreBody(identifier,seedKey, masterIv, storeIv);

        // A failed activation is only logged here: no callback is invoked, nothing is saved, and
        // the seed key and IVs are not removed.
        doRequest.activateSecureStore(context, services, token, body, new ActivateSecureStoreRequest.ActivateSecureStoreCallback() {
            @Override
            public void onError(Exception e) {
                Log.v("ActivateSecureStoreMana", "makeActivateRETRY Request FAILURE");
            }

            @Override
            public void onSuccess() {
                callback = null;
                saveActivation(context, identifier);
                Log.v("ActivateSecureStoreMana", "makeActivateRETRY Request SUCCES");
            }
        });

}

    private void saveActivation(Context context, String identifier){
        SessionManager.getInstance().getAppHelper().clear();

        // The app helper is cleared first. One editor then writes the identifier and drops the
        // seed key and IVs. apply updates the in-memory preferences at once and writes them to
        // disk asynchronously.
        SharedPreferences data = context.getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString(AppConstants.identifierKey, identifier);
        // Remove the seed key and IVs from the preferences
        editor.remove(AppConstants.seedKey);
        editor.remove(AppConstants.masterIvKey);
        editor.remove(AppConstants.storeIvKey);
        editor.apply();

        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void activate(final Context context, final StoreData storeData) {

        // Apart from the callback, nothing is kept on the instance. The context and StoreData pass
        // down the chain as final parameters captured by the anonymous listeners.
        SessionManager.getInstance().getWebServicesHelper().load(context, new WebServicesLoader.WebServicesListener() {
            @Override
            public void onError(Exception e) {
                Log.v("ActivateSecureStoreMana", "getWebServices FAILURE");
                if (callback != null) callback.onFailure(e);
            }

            @Override
            public void onServices(WebServices model) {

                fetchToken(context, model, storeData);
            }
        });
    }

    public interface ActivationCallback {
        void onFailure(Exception e);
        void onSuccess();
    }


}
