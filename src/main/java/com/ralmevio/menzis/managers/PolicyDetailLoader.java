/*
 * Fetches the policy details for the signed-in user: it loads the web service configuration, then
 * asks for a login token, then requests the details with both. Context and callback are stored in
 * load, while services and token are stored by the callbacks as each arrives, and
 * requestPolicyDetail reads them from the fields. Errors from the service load and from the detail
 * request go to the caller's onError.
 */
package com.ralmevio.menzis.managers;

import android.content.Context;

import com.ralmevio.menzis.models.entities.PolicyDetail;
import com.ralmevio.menzis.models.entities.Token;
import com.ralmevio.menzis.models.entities.WebServices;
import com.ralmevio.menzis.requests.request.PolicyDetailRequest;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.services.callbacks.AuthGate;
import com.ralmevio.menzis.services.callbacks.WebServicesLoader;

public class PolicyDetailLoader {

    private Context context;
    private Token token;
    private WebServices webServices;
    private PolicyDetailCallback callback;

    /**
     * The web service step is written inline here and uses the context argument, while later steps
     * use the stored field, and both refer to the same object.
     */
    public void load(Context context, PolicyDetailCallback callback) {
        // set context
        setContext(context);
        setToken(token);
        setCallback(callback);

        //get web services
        SessionManager.getInstance().getWebServicesHelper().load(context, new WebServicesLoader.WebServicesListener() {

            @Override
            public void onServices(WebServices services) {
                setWebServices(services);
                requestToken();
            }

            @Override
            public void onError(Exception ex) {
                callback.onError(ex);
            }
        });
    }

    private void requestToken() {
        SessionManager.getInstance().getAuthHelper().checkLogin(this.context, new AuthGate.TokenCallback() {
            @Override
            public void onTokenAvailable(Token token) {
                setToken(token);
                requestPolicyDetail();
            }
        });
    }

    private void requestPolicyDetail() {
        // The argument order here puts the token before the web services, unlike the PDF requests.
        new PolicyDetailRequest().fetchPolicyDetail(this.context, this.token, this.webServices, new PolicyDetailRequest.PolicyDetailListener() {
            @Override
            public void onPolicyDetail(PolicyDetail detail) {
                callback.onSuccess(detail);
            }

            @Override
            public void onError(Exception ex) {
                callback.onError(ex);
            }

        });
    }

    private void setContext(Context context) {
        this.context = context;
    }

    private void setCallback(PolicyDetailCallback callback) {
        this.callback = callback;
    }

    private void setToken(Token token) {
        this.token = token;
    }

    private void setWebServices(WebServices services) {
        this.webServices = services;
    }

    /**
     * Caller-facing result of load: onSuccess with the fetched detail, or onError with the failing
     * step's exception.
     */
    public interface PolicyDetailCallback {
        void onError(Exception ex);

        void onSuccess(PolicyDetail detail);
    }

}
