/*
 * Loads the detail of one processed declaration. load stores the context, declaration and
 * callback, then the web services are loaded, a login token is obtained, and
 * DeclarationDetailRequest fetches the detail for the stored declaration. Services and token are
 * kept in fields between the asynchronous steps, and fetchDetail reads all four values from the
 * instance. A failed services load and a failed detail request both reach
 * DetailCallback.onFailure.
 */
package com.ralmevio.menzis.managers;

import android.content.Context;

import com.ralmevio.menzis.models.entities.ProcessedDeclaration;
import com.ralmevio.menzis.models.entities.Token;
import com.ralmevio.menzis.models.entities.WebServices;
import com.ralmevio.menzis.requests.request.DeclarationDetailRequest;
import com.ralmevio.menzis.requests.response.ProcessedDeclarationDetail;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.services.callbacks.AuthGate;
import com.ralmevio.menzis.services.callbacks.WebServicesLoader;

public class DeclarationDetailManager {

    private Token token;
    private WebServices services;
    private DetailCallback callback;
    private Context context;
    private ProcessedDeclaration declaration;

    private void fetchToken() {

        AuthGate helper = SessionManager.getInstance().getAuthHelper();
        // The token listener handles only availability, so the detail request is not started until
        // a token is delivered.
        helper.checkLogin(context, new AuthGate.TokenCallback() {
            @Override
            public void onTokenAvailable(Token result) {
                setToken(result);
                fetchDetail();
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

    private void fetchDetail() {
        DeclarationDetailRequest request = new DeclarationDetailRequest();
        // Runs only after fetchServices has set services and fetchToken has set token. If it ran
        // earlier, both would still be null when passed to the request.
        request.fetchDeclarationDetail(context, services, token, declaration, new DeclarationDetailRequest.DeclarationDetailCallback() {
            @Override
            public void onError(Exception e) {
                callback.onFailure(e);
            }

            @Override
            public void onDetailLoaded(ProcessedDeclarationDetail detail) {
                callback.onDetail(detail);
            }
        });
    }
    private void setContext(Context context) {
        this.context = context;
    }

    private void setCallback(DetailCallback callback) {
        this.callback = callback;
    }

    private void setDeclaration(ProcessedDeclaration declaration) {
        this.declaration = declaration;
    }

    private void setToken(Token token) {
        this.token = token;
    }

    private void setServices(WebServices services) {
        this.services = services;
    }

    /**
     * All setters must run before fetchServices, because the callbacks fire later and read the
     * fields. A second load on the same instance replaces the declaration and the callback, so a
     * first chain that is still running fetches and reports with the new values.
     */
    public void load(Context context, ProcessedDeclaration declaration, DetailCallback callback) {
        setContext(context);
        setDeclaration(declaration);
        setCallback(callback);
        fetchServices();
    }



    public interface DetailCallback {
        void onFailure(Exception e);
        void onDetail(ProcessedDeclarationDetail detail);
    }

}
