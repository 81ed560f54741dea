/*
 * Fetches health-care cost data with a GET to the healthcare-costs URL from the web service
 * configuration, sending the caller's operation and a fixed label as query parameters.
 * fetchHealthCareCost builds the query and the shared headers, enqueues the call on a proxy from
 * ApplicationEx.retrofit and reports through HealthCareCostCallback.
 */
package com.ralmevio.menzis.requests.request;

import android.content.Context;
import android.util.Log;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.ApplicationEx;
import com.ralmevio.menzis.api.ApiHelper;
import com.ralmevio.menzis.models.entities.Token;
import com.ralmevio.menzis.models.entities.WebServices;
import com.ralmevio.menzis.requests.response.HealthCareCostResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class HealthCareCostRequest {
    private interface GetRequest {
        @GET
        Call<HealthCareCostResponse> get(@Url String url,
                                         @QueryMap Map<String, String> parts,
                                         @HeaderMap Map<String, String> headers);
    }

    private Map<String, String> buildHeaders(Token token, Context context) {

        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", ApiHelper.userAgent());
        headers.put("X-Mirovel-User-Agent", ApiHelper.sdkIdentifier());
        headers.put(AppConstants.contentTypeHeader, AppConstants.jsonMimeType);
        headers.put("Authorization", ApiHelper.bearerHeader(token.getAccessToken()));

        return headers;
    }

    /**
     * This is the same label-plus-operation query that ContentRequest builds: operation x gives
     * label=menzis and operation=x.
     */
    private Map<String, String> buildOperationParams(String operation) {
        Map<String, String> parts = new HashMap<>();
        parts.put("label", "menzis");
        parts.put("operation", operation);
        return parts;
    }

    public void fetchHealthCareCost(Context context, WebServices services, Token token, String operation, final HealthCareCostCallback callback) {
        String url = services.getOsb().getHealthcare_costs();
        Map<String, String> parts = buildOperationParams(operation);
        Map<String, String> headers = buildHeaders(token, context);

        GetRequest getRequest = ApplicationEx.retrofit.create(GetRequest.class);
        Call<HealthCareCostResponse> call = getRequest.get(url, parts, headers);
        call.enqueue(new Callback<HealthCareCostResponse>() {
            @Override
            public void onResponse(Call<HealthCareCostResponse> call, Response<HealthCareCostResponse> response) {
                // Any HTTP response, even one with an error status, goes to
                // onHealthCareCostLoaded. For non-2xx statuses body() is null, so the callback
                // must accept a null response; onError is reached only from onFailure.
                HealthCareCostResponse healthCareCostResponse = response.body();
                // Both the parsed body and the HTTP status message are logged at error level under
                // the tag "x" on every response.
                Log.e("x", "resp = " + healthCareCostResponse);
                Log.e("x", "resp = " + response.message());

                callback.onHealthCareCostLoaded(healthCareCostResponse);
            }

            @Override
            public void onFailure(Call<HealthCareCostResponse> call, Throwable t) {
                callback.onError(new Exception("99999"));

            }
        });
    }

    public interface HealthCareCostCallback {
        void onHealthCareCostLoaded(HealthCareCostResponse response);
        void onError(Exception exception);
    }
}
