/*
 * Loads health-care cost data for an id. load stores the id, callback and context, then the web
 * services are loaded, a login token is awaited, and HealthCareCostRequest asks for the cost for
 * that id. The response goes to CostCallback.onCost. A failed services load or a failed cost
 * request goes to onFailure. Services and token are kept in fields between the steps, and
 * fetchCost reads all of them from the instance.
 */
package com.ralmevio.menzis.managers;

import android.content.Context;

import com.ralmevio.menzis.models.entities.Token;
import com.ralmevio.menzis.models.entities.WebServices;
import com.ralmevio.menzis.requests.request.HealthCareCostRequest;
import com.ralmevio.menzis.requests.response.HealthCareCostResponse;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.services.callbacks.AuthGate;
import com.ralmevio.menzis.services.callbacks.WebServicesLoader;

public class HealthCareCostManager {

    private Token token;
    private WebServices services;
    private Context context;
    private CostCallback callback;
    private String id;

    private void fetchToken() {

        AuthGate helper = SessionManager.getInstance().getAuthHelper();
        // The cost request waits until checkLogin delivers a token. Only onTokenAvailable is
        // handled here.
        helper.checkLogin(context, new AuthGate.TokenCallback() {
            @Override
            public void onTokenAvailable(Token result) {
                setToken(result);
                fetchCost();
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

    private void fetchCost() {
        HealthCareCostRequest request = new HealthCareCostRequest();
        // The request is built from the current fields, so a load call made in between changes
        // which id is asked for.
        request.fetchHealthCareCost(context, services, token, id, new HealthCareCostRequest.HealthCareCostCallback() {
            @Override
            public void onError(Exception e) {
                callback.onFailure(e);
            }

            @Override
            public void onHealthCareCostLoaded(HealthCareCostResponse response) {
                callback.onCost(response);
            }
        });
    }

    private void setContext(Context context) {
        this.context = context;
    }

    private void setCallback(CostCallback callback) {
        this.callback = callback;
    }

    private void setToken(Token token) {
        this.token = token;
    }

    private void setServices(WebServices services) {
        this.services = services;
    }

    /**
     * All fields are set before fetchServices, because the later callbacks read them. A second
     * load on the same instance replaces the id and the callback for any chain that is still
     * running.
     */
    public void load(Context context, String id, CostCallback callback) {
        this.id = id;
        setCallback(callback);
        setContext(context);
        fetchServices();
    }

    public interface CostCallback {
        void onFailure(Exception e);
        void onCost(HealthCareCostResponse response);
    }


}
