/*
 * Loads the detail of one processed declaration with a GET to the submitted-declarations URL. The
 * query uses operation=details plus the year, status, invoice number and declaration number read
 * from the given ProcessedDeclaration. DeclarationsRequest serves its overview from the same URL;
 * only the query parameters differ. fetchDeclarationDetail builds the parameters and headers,
 * enqueues the call on a proxy from ApplicationEx.retrofit and reports through
 * DeclarationDetailCallback. A missing body gives code "9002" and a transport failure gives
 * "99999".
 */
package com.ralmevio.menzis.requests.request;

import android.content.Context;
import android.util.Log;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.ApplicationEx;
import com.ralmevio.menzis.api.ApiHelper;
import com.ralmevio.menzis.models.entities.ProcessedDeclaration;
import com.ralmevio.menzis.models.entities.Token;
import com.ralmevio.menzis.models.entities.WebServices;
import com.ralmevio.menzis.requests.response.ProcessedDeclarationDetail;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class DeclarationDetailRequest {
    private interface GetRequest {
        @GET
        Call<ProcessedDeclarationDetail> get(@Url String url,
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

    private Map<String, String> buildDetailParams(ProcessedDeclaration processedDeclaration){
        Map<String, String> parts = new HashMap<>();
        parts.put("label", "menzis");
        parts.put("operation", "details");
        parts.put("year", processedDeclaration.getDeclarationYear());
        parts.put("status", processedDeclaration.getStatus());
        parts.put("factuurnummer", processedDeclaration.getInvoiceNumber());
        parts.put("declaratienummer", processedDeclaration.getDeclarationNumber());
        return parts;
    }

    public void fetchDeclarationDetail(Context context,
                                       WebServices services,
                                       Token token,
                                       ProcessedDeclaration processedDeclaration,
                                       final DeclarationDetailCallback callback){

        String url = services.getOsb().getSubmitted();
        Map<String, String> parts = buildDetailParams(processedDeclaration);
        Map<String, String> headers = buildHeaders(context, token);

        GetRequest getRequest = ApplicationEx.retrofit.create(GetRequest.class);
        Call<ProcessedDeclarationDetail> call = getRequest.get(url, parts, headers);

        call.enqueue(new Callback<ProcessedDeclarationDetail>() {
            @Override
            public void onResponse(Call<ProcessedDeclarationDetail> call, Response<ProcessedDeclarationDetail> response) {
                // Logs the call and response objects at debug level on every response, before the
                // body is checked.
                Log.d("GetDeclarationDetailReq", "onResponse() called with: call = [" + call + "], response = [" + response + "]");
                ProcessedDeclarationDetail declarationsDetail = response.body();
                // body() is null both for a non-2xx status and for a success without content, so
                // either case becomes error "9002"; only a parsed body reaches onDetailLoaded.
                if (declarationsDetail != null) {
                    callback.onDetailLoaded(declarationsDetail);
                } else {
                    callback.onError(new Exception("9002"));
                }
            }

            @Override
            public void onFailure(Call<ProcessedDeclarationDetail> call, Throwable t) {
                callback.onError(new Exception("99999"));
            }
        });
    }

    public interface DeclarationDetailCallback {
        void onDetailLoaded(ProcessedDeclarationDetail processedDeclarationDetail);

        void onError(Exception exception);
    }
}
