/*
 * Changes one user field on the server and then copies the change into freshly loaded user data.
 * load stores the value, the MutationType and the callback. The web services are then loaded, a
 * login token is obtained, and MutationRequest sends the value for that field. On success the user
 * data is reloaded, and for EMAIL, PHONE or MOBILE the matching setter copies the new value in
 * before the model is kept in the user field. A failure in the services load, the mutation or the
 * reload goes to onFailure.
 */
package com.ralmevio.menzis.managers;

import android.content.Context;

import com.ralmevio.menzis.models.entities.Token;
import com.ralmevio.menzis.models.entities.User;
import com.ralmevio.menzis.models.entities.WebServices;
import com.ralmevio.menzis.requests.request.MutationRequest;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.services.callbacks.AuthGate;
import com.ralmevio.menzis.services.callbacks.UserDataLoader;
import com.ralmevio.menzis.services.callbacks.WebServicesLoader;

public class MutationManager {

    private Token token;
    private WebServices services;
    private String value;
    private MutationRequest.MutationType field;
    private Context context;
    private MutationCallback callback;
    private User user;

    private void fetchToken() {

        AuthGate helper = SessionManager.getInstance().getAuthHelper();
        helper.checkLogin(context, new AuthGate.TokenCallback() {
            @Override
            public void onTokenAvailable(Token result) {
                setToken(result);
                sendMutation();
            }
        });
    }

    private void fetchServices() {

        SessionManager.getInstance().getWebServicesHelper().load(context, new WebServicesLoader.WebServicesListener() {
            @Override
            public void onError(Exception e) {
                callback.onFailure(e);
            }

            @Override
            public void onServices(WebServices model) {
                setServices(model);
                fetchToken();
            }
        });

    }

    private void sendMutation() {
        MutationRequest request = new MutationRequest();
        request.mutate(context, services, token, value, field, new MutationRequest.MutationCallback() {
            @Override
            public void onError(Exception e) {
                callback.onFailure(e);
            }

            @Override
            public void onSuccess() {
                // onSuccess is called right after updateUser returns, so it does not depend on how
                // the reload turns out. A failed reload can still call onFailure for the same
                // mutation.
                updateUser();
                callback.onSuccess();
            }
        });
    }

    private void updateUser() {
        SessionManager.getInstance().getAppHelper().loadUser(context, new UserDataLoader.UserDataCallback() {
            @Override
            public void onError(Exception e) {
                callback.onFailure(e);
            }

            @Override
            public void onUserData(User model) {

                // Example: a PHONE mutation with value v reloads the user and calls
                // setPhoneNumber(v). Any other MutationType leaves the loaded model unchanged
                // before it is stored.
                if (field == MutationRequest.MutationType.EMAIL)  model.setEmail(value);
                else if (field == MutationRequest.MutationType.PHONE) model.setPhoneNumber(value);
                else if (field == MutationRequest.MutationType.MOBILE) model.setMobilePhoneNumber(value);

                setUser(model);

            }
        });
    }

    private void setContext(Context context) {
        this.context = context;
    }

    private void setCallback(MutationCallback callback) {
        this.callback = callback;
    }

    private void setValue(String value) {
        this.value = value;
    }

    private void setField(MutationRequest.MutationType field) {
        this.field = field;
    }

    private void setToken(Token token) {
        this.token = token;
    }

    /**
     * This setter is public, so other code can replace the stored user. Inside this class it is
     * set only by the reload after a successful mutation.
     */
    public void setUser(User user) {
        this.user = user;
    }

    private void setServices(WebServices services) {
        this.services = services;
    }

    /**
     * All setters run before fetchServices, because every later step reads value, field, context
     * and callback from the fields.
     */
    public void load(Context context, String value, MutationRequest.MutationType field, MutationCallback callback) {
        setContext(context);
        setCallback(callback);
        setValue(value);
        setField(field);
        fetchServices();
    }

    public interface MutationCallback {
        void onFailure(Exception e);
        void onSuccess();
    }

}
