/*
 * Activates a secure store by sending one asynchronous JSON POST to the activate URL taken from
 * the web service configuration. activateSecureStore first checks the body and token locally. It
 * then builds the header map and the label query, creates a Retrofit proxy from the shared
 * ApplicationEx.retrofit instance and enqueues the call. The caller learns the outcome only
 * through ActivateSecureStoreCallback: onSuccess for an HTTP 204, onError with a code string
 * otherwise.
 */
package com.ralmevio.menzis.requests.request;

import android.content.Context;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.ApplicationEx;
import com.ralmevio.menzis.api.ApiHelper;
import com.ralmevio.menzis.models.entities.Token;
import com.ralmevio.menzis.models.entities.WebServices;
import com.ralmevio.menzis.requests.requestbody.ActivateSecureStoreBody;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class ActivateSecureStoreRequest {
    private interface PostRequest {
        @POST
        Call<ResponseBody> storeData(@Url String path,
                                     @HeaderMap Map<String, String> headers,
                                     @QueryMap Map<String, String> query,
                                     @Body ActivateSecureStoreBody body);
    }

    /**
     * These headers go with the call; the Authorization value is built from the token's access
     * token, so token must be non-null here.
     */
    private Map<String, String> buildHeaders(Context context, Token token) {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", ApiHelper.userAgent());
        headers.put("X-Mirovel-User-Agent", ApiHelper.sdkIdentifier());
        headers.put(AppConstants.contentTypeHeader, AppConstants.jsonMimeType);
        headers.put("Authorization", ApiHelper.bearerHeader(token.getAccessToken()));
        return headers;
    }

    private Map<String, String> buildLabelParams() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("label", "menzis");
        return parameters;
    }

    public void activateSecureStore(Context context,
                                    WebServices service,
                                    Token token,
                                    ActivateSecureStoreBody body,
                                    final ActivateSecureStoreCallback callback) {

        // Validation runs before any network work. When the store data, the identifier or the
        // token is incomplete, the caller gets onError with "5000" synchronously and nothing is
        // sent.
        if (body.getStoreData().hasNullValues() || body.getIdentifier() == null || token.hasNullValues()) {
            callback.onError(new Exception("5000"));
            return;
        }
        String basePath = service.getOsb().getActivate();
        Map<String, String> query = buildLabelParams();
        Map<String, String> headers = buildHeaders(context, token);
        PostRequest postRequest = ApplicationEx.retrofit.create(PostRequest.class);
        Call<ResponseBody> call = postRequest.storeData(basePath, headers, query, body);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call,
                                   Response<ResponseBody> response) {
                // Only status 204 counts as success. Any other status, including 200, is reported
                // as "99999", the same code onFailure uses for transport failures, so callers
                // cannot tell the two apart by code.
                if (response.code() == 204) {
                    callback.onSuccess();
                    return;
                }
                callback.onError(new Exception("99999"));
            }

            @Override
            public void onFailure(Call<ResponseBody> call,
                                  Throwable t) {
                callback.onError(new Exception("99999"));
            }
        });
    }

    /**
     * Exactly one of these methods is called per activateSecureStore call: either from the
     * validation branch or from one of the two Retrofit callbacks.
     */
    public interface ActivateSecureStoreCallback {
        void onSuccess();

        void onError(Exception exception);
    }
}
