/*
 * Fetches a content resource with a GET to the content URL from the web service configuration,
 * passing the requested operation and a fixed label as query parameters. fetchContent builds the
 * query map and the shared headers, creates a proxy from ApplicationEx.retrofit and enqueues the
 * call. ContentCallback has a single method, so every outcome, successful or not, is delivered
 * through onContentLoaded.
 */
package com.ralmevio.menzis.requests.request;

import android.util.Log;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.ApplicationEx;
import com.ralmevio.menzis.api.ApiHelper;
import com.ralmevio.menzis.models.entities.Token;
import com.ralmevio.menzis.models.entities.WebServices;
import com.ralmevio.menzis.requests.response.ContentResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class ContentRequest {
    private interface GetRequest {
        @GET
        Call<ContentResponse> get(@Url String url,
                                  @QueryMap Map<String, String> parts,
                                  @HeaderMap Map<String, String> headers);
    }

    private Map<String, String> buildHeaders(Token token) {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", ApiHelper.userAgent());
        headers.put("X-Mirovel-User-Agent", ApiHelper.sdkIdentifier());
        headers.put(AppConstants.contentTypeHeader, AppConstants.jsonMimeType);
        headers.put("Authorization", ApiHelper.bearerHeader(token.getAccessToken()));

        return headers;
    }

    private Map<String, String> buildOperationParams(String operation){
        Map<String, String> parts = new HashMap<>();
        parts.put("label", "menzis");
        parts.put("operation", operation);
        return parts;
    }

    /**
     * The operation is sent as given: fetchContent(services, token, "x", cb) requests the content
     * URL with the query parameters label=menzis and operation=x, in whatever order the HashMap
     * yields.
     */
    public void fetchContent(WebServices services, Token token, String operation, final ContentCallback callback){
        String url = services.getOsb().getContent();
        Map<String, String> parts = buildOperationParams(operation);
        Map<String, String> headers = buildHeaders(token);

        GetRequest getRequest = ApplicationEx.retrofit.create(GetRequest.class);
        Call<ContentResponse> call = getRequest.get(url, parts, headers);
        call.enqueue(new Callback<ContentResponse>() {
            @Override
            public void onResponse(Call<ContentResponse> call, Response<ContentResponse> response) {
                // Retrofit returns a null body for non-2xx statuses, so an error status reaches
                // the callback as null, the same as a transport failure; callers must treat null
                // as no content.
                ContentResponse contentResponse = response.body();
                callback.onContentLoaded(contentResponse);
            }

            @Override
            public void onFailure(Call<ContentResponse> call, Throwable t) {
                Log.d("fail", "The call has failed");
                callback.onContentLoaded(null);
            }
        });
    }

    public interface ContentCallback{
        void onContentLoaded(ContentResponse content);
    }
}
