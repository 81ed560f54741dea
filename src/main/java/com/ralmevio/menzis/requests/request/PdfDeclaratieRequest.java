/*
 * Downloads a declaration document with a GET to the document URL from the web service
 * configuration, asking for documenttype=declaratie for a given declaration number and year.
 * fetchPdf builds the query and the shared headers, enqueues the call on a proxy from
 * ApplicationEx.retrofit, and the converter turns the response into the Pdf object that
 * PdfCallback receives.
 */
package com.ralmevio.menzis.requests.request;

import android.content.Context;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.ApplicationEx;
import com.ralmevio.menzis.api.ApiHelper;
import com.ralmevio.menzis.models.entities.Pdf;
import com.ralmevio.menzis.models.entities.Token;
import com.ralmevio.menzis.models.entities.WebServices;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class PdfDeclaratieRequest {
    private interface GetRequest {
        @GET
        Call<Pdf> get(@Url String url,
                      @QueryMap Map<String, String> parts,
                      @HeaderMap Map<String, String> headers);
    }

    private Map<String, String> buildHeaders(Context context, Token token) {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", ApiHelper.userAgent());
        headers.put("X-Mirovel-User-Agent", ApiHelper.sdkIdentifier());
        headers.put(AppConstants.contentTypeHeader, AppConstants.jsonMimeType);
        headers.put("Authorization", ApiHelper.bearerHeader(token.getAccessToken()));

        return headers;
    }

    private Map<String, String> buildDocumentParams(String declaratieNumber, String year){
        Map<String, String> parts = new HashMap<>();
        parts.put("label", "menzis");
        parts.put("documenttype", "declaratie");
        parts.put("declaratienummer", declaratieNumber);
        parts.put("year", year);
        return parts;
    }

    public void fetchPdf(Context context, WebServices services, Token token, String declaratieNumber, String year, final PdfCallback callback){
        String url = services.getOsb().getDocument();
        Map<String, String> parts = buildDocumentParams(declaratieNumber, year);
        Map<String, String> headers = buildHeaders(context, token);

        GetRequest getRequest = ApplicationEx.retrofit.create(GetRequest.class);
        Call<Pdf> call = getRequest.get(url, parts, headers);
        call.enqueue(new Callback<Pdf>() {
            @Override
            public void onResponse(Call<Pdf> call, Response<Pdf> response) {
                Pdf pdf = response.body();
                // A null body, from a non-2xx status or an empty response, gives "9004"; transport
                // failures in onFailure give "99999".
                if (pdf != null) {
                    callback.onPdfLoaded(pdf);
                } else {
                    callback.onError(new Exception("9004"));
                }
            }

            @Override
            public void onFailure(Call<Pdf> call, Throwable t) {
                callback.onError(new Exception("99999"));
            }
        });

    }

    public interface PdfCallback {
        void onPdfLoaded(Pdf pdf);

        void onError(Exception exception);
    }

}
