/*
 * Loads a content response for an id through a fixed asynchronous chain. load stores the id,
 * callback and context, and fetchServices loads the web services. fetchToken then waits for a
 * login token, and fetchContent sends the ContentRequest and passes the response to the callback.
 * The steps share state through the fields, so each step relies on the one before it having filled
 * them.
 */
package com.ralmevio.menzis.managers;

import android.content.Context;

import com.ralmevio.menzis.models.entities.Token;
import com.ralmevio.menzis.models.entities.WebServices;
import com.ralmevio.menzis.requests.request.ContentRequest;
import com.ralmevio.menzis.requests.response.ContentResponse;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.services.callbacks.AuthGate;
import com.ralmevio.menzis.services.callbacks.WebServicesLoader;

public class ContentManager {

    private Token token;
    private WebServices services;
    private Context context;
    private ContentCallback callback;
    private String id;

    private void fetchToken() {

        AuthGate helper = SessionManager.getInstance().getAuthHelper();
        // The token listener handles only onTokenAvailable, so the content request is not sent
        // until a token is delivered.
        helper.checkLogin(context, new AuthGate.TokenCallback() {
            @Override
            public void onTokenAvailable(Token result) {
                setToken(result);
                fetchContent();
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

    private void fetchContent() {
        ContentRequest request = new ContentRequest();
        // Only onContentLoaded is handled here, so this manager reports a response but passes on
        // no error from the content request itself. Only a failed services load reaches onFailure.
        request.fetchContent(services, token, id, new ContentRequest.ContentCallback() {
            @Override
            public void onContentLoaded(ContentResponse response) {
                callback.onContent(response);
            }
        });
    }

    private void setContext(Context context) {
        this.context = context;
    }

    private void setCallback(ContentCallback callback) {
        this.callback = callback;
    }

    private void setToken(Token token) {
        this.token = token;
    }

    private void setServices(WebServices services) {
        this.services = services;
    }

    /**
     * The fields must be set before fetchServices, because every later step reads them from the
     * instance rather than from parameters. Calling load again on the same instance overwrites the
     * id and callback, so a chain that is still running uses the new id and delivers to the new
     * callback.
     */
    public void load(Context context, String id, ContentCallback callback) {
        this.id = id;
        setCallback(callback);
        setContext(context);
        fetchServices();
    }



    public interface ContentCallback {
        void onFailure(Exception e);
        void onContent(ContentResponse response);
    }

}
