/*
 * Posts the final step of a declaration upload to a URL the caller supplies, using the same kind
 * of body the open request sends but marked finished. closeDeclarationUploadStream builds the body
 * from the declaration and user and sets the finished flag. It then adds the shared headers and a
 * label query of "menzis" and enqueues the POST on a proxy from ApplicationEx.retrofit. The caller
 * learns the outcome only through CloseUploadCallback.
 */
package com.ralmevio.menzis.requests.request;

import android.content.Context;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.ApplicationEx;
import com.ralmevio.menzis.api.ApiHelper;
import com.ralmevio.menzis.models.entities.Declaration;
import com.ralmevio.menzis.models.entities.Token;
import com.ralmevio.menzis.models.entities.User;
import com.ralmevio.menzis.requests.requestbody.DeclarationUploadStreamBody;
import com.ralmevio.menzis.requests.response.CloseDeclarationUploadStreamResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class CloseDeclarationUploadStreamRequest {
    private interface PostRequest {
        @POST
        Call<CloseDeclarationUploadStreamResponse> post(@Url String path,
                                                        @HeaderMap Map<String, String> headers,
                                                        @Body DeclarationUploadStreamBody body,
                                                        @Query("label") String label);
    }

    private Map<String, String> buildHeaders(Context context, Token token) {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", ApiHelper.userAgent());
        headers.put("X-Mirovel-User-Agent", ApiHelper.sdkIdentifier());
        headers.put(AppConstants.contentTypeHeader, AppConstants.jsonMimeType);
        headers.put("Authorization", ApiHelper.bearerHeader(token.getAccessToken()));
        return headers;
    }

    /**
     * Unlike the other requests here, the target URL is taken as a parameter instead of from
     * WebServices. OpenDeclarationUploadStreamRequest is the class in this package that reports a
     * next-step URL, through onUploadUrlReceived.
     */
    public void closeDeclarationUploadStream(Context context,
                                             String url,
                                             Declaration declaration,
                                             User user,
                                             Token token,
                                             final CloseUploadCallback callback) {
        DeclarationUploadStreamBody body = new DeclarationUploadStreamBody(declaration, user);
        // Setting finished before the call is what separates this body from the one
        // OpenDeclarationUploadStreamRequest posts, since that class builds the same body without
        // this step.
        body.getDetails().setFinished(true);
        Map<String, String> headers = buildHeaders(context, token);
        PostRequest postRequest = ApplicationEx.retrofit.create(PostRequest.class);
        Call<CloseDeclarationUploadStreamResponse> call = postRequest.post(url, headers, body, "menzis");
        call.enqueue(new Callback<CloseDeclarationUploadStreamResponse>() {
            @Override
            public void onResponse(Call<CloseDeclarationUploadStreamResponse> call,
                                   Response<CloseDeclarationUploadStreamResponse> response) {
                // isSuccessful accepts any 2xx status, so 200, 201 and 204 all reach onSuccess,
                // and the parsed response body is never read. Any other status and any transport
                // failure both yield "99999".
                if (response.isSuccessful()) {
                    callback.onSuccess();
                } else {
                    callback.onError(new Exception("99999"));
                }
            }

            @Override
            public void onFailure(Call<CloseDeclarationUploadStreamResponse> call,
                                  Throwable t) {
                callback.onError(new Exception("99999"));
            }
        });
    }

    public interface CloseUploadCallback {
        void onSuccess();

        void onError(Exception exception);
    }
}
