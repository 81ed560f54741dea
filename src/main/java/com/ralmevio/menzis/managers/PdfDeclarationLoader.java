/*
 * Loads one declaration PDF, picked by reference and version, through a chain of asynchronous
 * steps: it loads the web service configuration, then gets a login token, then fetches the PDF
 * with both. Each step runs from the callback of the step before and stores its result in a field,
 * so the final request reads context, services, token, reference and version from the instance.
 * Failures from the service load or the PDF fetch are passed to the caller's onError, while the
 * token step here only reports success.
 */
package com.ralmevio.menzis.managers;

import android.content.Context;

import com.ralmevio.menzis.models.entities.Pdf;
import com.ralmevio.menzis.models.entities.Token;
import com.ralmevio.menzis.models.entities.WebServices;
import com.ralmevio.menzis.requests.request.PdfDeclaratieRequest;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.services.callbacks.AuthGate;
import com.ralmevio.menzis.services.callbacks.WebServicesLoader;

public class PdfDeclarationLoader {

    private Context context;
    private WebServices webServices;
    private String reference;
    private String version;
    private Token token;
    private PdfDeclarationCallback callback;

    public void load(Context context, String reference, String version, PdfDeclarationLoader.PdfDeclarationCallback callback) {

        // Reference and version are stored first because requestPdf reads them much later, from
        // inside nested callbacks.
        this.reference = reference;
        this.version = version;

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
        // Runs only after onServices and onTokenAvailable have set both fields, and a new request
        // object is built for each fetch.
        new PdfDeclaratieRequest().fetchPdf(this.context, this.webServices, this.token, this.reference, this.version, new PdfDeclaratieRequest.PdfCallback() {
            @Override
            public void onPdfLoaded(Pdf pdf) {
                callback.onSuccess(pdf);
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

    private void setCallback(PdfDeclarationCallback callback) {
        this.callback = callback;
    }

    private void setToken(Token token) {
        this.token = token;
    }

    private void setWebServices(WebServices services) {
        this.webServices = services;
    }

    /**
     * Receives the result of load, and onError carries the exception from whichever step failed.
     */
    public interface PdfDeclarationCallback {
        void onError(Exception ex);

        void onSuccess(Pdf pdf);
    }

}
