/*
 * Opens a declaration upload with a JSON POST of the declaration and user to the declaraties URL
 * from the web service configuration, with label=menzis as a query parameter.
 * openDeclarationUploadStream builds the body and the shared headers and enqueues the call on a
 * proxy from ApplicationEx.retrofit. On a response it reads the header named by
 * AppConstants.locationTag and passes the URL found there to onUploadUrlReceived.
 * CloseDeclarationUploadStreamRequest then posts a finished body to a caller-given URL.
 */
package com.ralmevio.menzis.requests.request;

import android.content.Context;
import android.util.Log;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.ApplicationEx;
import com.ralmevio.menzis.api.ApiHelper;
import com.ralmevio.menzis.models.entities.Declaration;
import com.ralmevio.menzis.models.entities.Token;
import com.ralmevio.menzis.models.entities.User;
import com.ralmevio.menzis.models.entities.WebServices;
import com.ralmevio.menzis.requests.requestbody.DeclarationUploadStreamBody;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class OpenDeclarationUploadStreamRequest {
    private interface PostRequest {
        @POST
        Call<ResponseBody> post(@Url String path,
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

    public void openDeclarationUploadStream(Context context,
                                            WebServices services,
                                            Token token,
                                            Declaration declaration,
                                            User user,
                                            final OpenUploadCallback callback) {
        // Built without setting the finished flag, unlike the body
        // CloseDeclarationUploadStreamRequest sends.
        DeclarationUploadStreamBody body = new DeclarationUploadStreamBody(declaration, user);

        PostRequest postRequest = ApplicationEx.retrofit.create(PostRequest.class);
        Map<String, String> headers = buildHeaders(context, token);
        Call<ResponseBody> call = postRequest.post(services.getOsb().getDeclaraties(), headers, body, "menzis");

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The URL for the next upload step comes back in a response header
                String url = response.headers().get(AppConstants.locationTag);
                // The status code is not checked. Any response that carries the header passes its
                // URL on, and any response without it, success or error, gives "8000"; the
                // response body is ignored.
                if (url != null) {
                    Log.v("OpenDeclarationUploadSt", "NXT URL " + url);
                    callback.onUploadUrlReceived(url);
                } else {
                    callback.onError(new Exception("8000"));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures give "99999", which is separate from the "8000"
                // missing-header case.
                callback.onError(new Exception("99999"));
            }
        });
    }

    public interface OpenUploadCallback {
        void onUploadUrlReceived(String url);

        void onError(Exception exception);
    }
}
