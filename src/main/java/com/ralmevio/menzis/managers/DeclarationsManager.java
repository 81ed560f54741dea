/*
 * Fetches one page of processed declarations. load records the context, callback and page number,
 * then the web services are loaded, a login token is obtained, and DeclarationsRequest asks for
 * that page. The list is handed to DeclarationsCallback.onDeclarations as it is received. Services
 * and token are kept in fields between the asynchronous steps. A failed services load and a failed
 * request both go to onFailure.
 */
package com.ralmevio.menzis.managers;

import android.content.Context;

import com.ralmevio.menzis.models.entities.ProcessedDeclaration;
import com.ralmevio.menzis.models.entities.Token;
import com.ralmevio.menzis.models.entities.WebServices;
import com.ralmevio.menzis.requests.request.DeclarationsRequest;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.services.callbacks.AuthGate;
import com.ralmevio.menzis.services.callbacks.WebServicesLoader;

import java.util.ArrayList;
import java.util.List;

public class DeclarationsManager {

    private Token token;
    private WebServices services;
    private int page;
    private List<ProcessedDeclaration> result = new ArrayList<>();
    private Context context;
    private DeclarationsCallback callback;

    private void fetchToken() {

        AuthGate helper = SessionManager.getInstance().getAuthHelper();
        helper.checkLogin(context, new AuthGate.TokenCallback() {
            @Override
            public void onTokenAvailable(Token result) {
                setToken(result);
                fetchDeclarations();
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

    private void fetchDeclarations() {
        DeclarationsRequest request = new DeclarationsRequest();
        // page is read when the request is built, so the value used is the one set by the latest
        // load call.
        request.fetchDeclarations(context, services, token, page, new DeclarationsRequest.DeclarationsCallback() {
            @Override
            public void onError(Exception e) {
                callback.onFailure(e);
            }

            @Override
            public void onDeclarationsLoaded(List<ProcessedDeclaration> data) {
                callback.onDeclarations(data);
            }
        });
    }

    private void setContext(Context context) {
        this.context = context;
    }

    private void setToken(Token result) {
        this.token = result;
    }

    private void setServices(WebServices model) {
        this.services = model;
    }

    /**
     * Each call fetches only the page it is given. Pages are not accumulated here, so a caller
     * that wants a longer list must merge the results itself.
     */
    public void load(Context context, DeclarationsCallback callback, int page) {
        setContext(context);
        setCallback(callback);
        this.page = page;
        fetchServices();
    }

    /**
     * This setter is public, unlike the others, so a caller can replace the listener. The
     * listeners read this field only when a response arrives, so a replacement made before then
     * also receives the response for a request already in flight.
     */
    public void setCallback(DeclarationsCallback callback) {
        this.callback = callback;
    }

    public interface DeclarationsCallback {
        void onFailure(Exception exception);
        void onDeclarations(List<ProcessedDeclaration> result);
    }
}
