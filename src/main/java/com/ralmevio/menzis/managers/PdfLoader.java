/*
 * Fetches a PDF for the signed-in user in three chained asynchronous steps: load the web service
 * configuration, get a login token, then request the PDF. Each callback stores its result in a
 * field and starts the next step, so requestPdf depends on webServices and token having been set.
 * The result has three outcomes: a PDF, an error, or the raw Retrofit response that the request
 * passes to onEmptyResponse.
 */
package com.ralmevio.menzis.managers;

import android.content.Context;

import com.ralmevio.menzis.models.entities.Pdf;
import com.ralmevio.menzis.models.entities.Token;
import com.ralmevio.menzis.models.entities.WebServices;
import com.ralmevio.menzis.requests.request.PdfRequest;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.services.callbacks.AuthGate;
import com.ralmevio.menzis.services.callbacks.WebServicesLoader;

import retrofit2.Response;

public class PdfLoader {

    private Context context;
    private WebServices webServices;
    private Token token;
    private PdfCallback callback;

    /**
     * One instance serves one load at a time, and calling load again replaces the stored context
     * and callback, so steps still pending from the earlier call would report to the new callback.
     */
    public void load(Context context, PdfCallback callback) {
        setContext(context);
        setCallback(callback);

        //get web services
        loadWebServices();
    }

    private void requestToken() {
        SessionManager.getInstance().getAuthHelper().checkLogin(this.context, new AuthGate.TokenCallback() {
            @Override
            public void onTokenAvailable(Token token) {
                setToken(token);
                requestPdf();
            }
        });
    }

    private void loadWebServices() {
        SessionManager.getInstance().getWebServicesHelper().load(this.context, new WebServicesLoader.WebServicesListener() {
            @Override
            public void onError(Exception ex) {
                callback.onError(ex);
            }

            @Override
            public void onServices(WebServices services) {
                setWebServices(services);
                requestToken();
            }
        });
    }

    private void requestPdf() {
        new PdfRequest().fetchPdf(this.context, this.webServices, this.token, new PdfRequest.PdfListener() {
            @Override
            public void onPdf(Pdf pdf) {
                callback.onSuccess(pdf);
            }

            // The Response is forwarded untouched, so the caller must inspect its status code and
            // body itself.
            @Override
            public void onEmptyResponse(Response<Pdf> response) {
                callback.onResponse(response);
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

    private void setCallback(PdfCallback callback) {
        this.callback = callback;
    }

    private void setToken(Token token) {
        this.token = token;
    }

    private void setWebServices(WebServices services) {
        this.webServices = services;
    }

    public interface PdfCallback {
        void onError(Exception ex);

        void onSuccess(Pdf pdf);

        void onResponse(Response<Pdf> response);
    }

}
