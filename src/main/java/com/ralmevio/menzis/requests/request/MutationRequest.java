/*
 * Updates one contact detail (an e-mail address, phone number or mobile number) with a JSON POST
 * to the mutation URL from the web service configuration. mutate builds the label query and the
 * headers, then calls buildBody, which picks the operation name for the mutation type and stores
 * the body in the field pendingBody. mutate then passes pendingBody to the proxy. Because the body
 * travels through that field instead of a return value, buildBody must run before the call is
 * created, and the field keeps the last body afterwards.
 */
package com.ralmevio.menzis.requests.request;

import android.content.Context;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.ApplicationEx;
import com.ralmevio.menzis.api.ApiHelper;
import com.ralmevio.menzis.models.entities.MutationBody;
import com.ralmevio.menzis.models.entities.Token;
import com.ralmevio.menzis.models.entities.WebServices;
import com.ralmevio.menzis.requests.response.MutationResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class MutationRequest {
    /**
     * Holds the body produced by the latest buildBody call. mutate reads it right after building
     * it, and it is never cleared, so it stays set between calls on the same instance.
     */
    MutationBody pendingBody;
    /**
     * Kind of contact detail to change; each constant selects its own operation name in buildBody
     * and is also stored in the body.
     */
    public enum MutationType{
        EMAIL, PHONE, MOBILE
    }

    private interface PostRequest {
        @POST
        Call<MutationResponse> get(@Url String url,
                                   @QueryMap Map<String, String> parts,
                                   @HeaderMap Map<String, String> headers,
                                   @Body MutationBody mutationResponse);
    }

    private Map<String, String> buildHeaders(Token token) {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", ApiHelper.userAgent());
        headers.put("X-Mirovel-User-Agent", ApiHelper.sdkIdentifier());
        headers.put(AppConstants.contentTypeHeader, AppConstants.jsonMimeType);
        headers.put("Authorization", ApiHelper.bearerHeader(token.getAccessToken()));

        return headers;
    }

    private Map<String, String> buildLabelParams() {
        Map<String, String> parts = new HashMap<>();
        parts.put("label", "menzis");
        return parts;
    }

    /**
     * Maps the type to an operation name: EMAIL to update_email, PHONE to updatephonenumber and
     * MOBILE to updatemobilephonenumber, with input as the third constructor argument. For
     * example, (x, PHONE) sets pendingBody to a body built from updatephonenumber, PHONE and x.
     */
    private void buildBody(String input, MutationType mutationType){
        MutationBody mutationBody = null;
        switch (mutationType){
            case EMAIL:
                mutationBody = new MutationBody("update_email", MutationType.EMAIL, input);
                break;
            case PHONE:
                mutationBody = new MutationBody("updatephonenumber", MutationType.PHONE, input);
                break;
            case MOBILE:
                mutationBody = new MutationBody("updatemobilephonenumber", MutationType.MOBILE, input);
                break;
            default:
                return;
        }
        pendingBody = mutationBody;
    }

    public void mutate(Context context, WebServices services, Token token, String input, MutationType mutationType, final MutationCallback callback) {
        String url = services.getOsb().getMutation();
        Map<String, String> parts = buildLabelParams();
        Map<String, String> headers = buildHeaders(token);

        PostRequest getRequest = ApplicationEx.retrofit.create(PostRequest.class);
        // This must come before the call is created on the next line, since get receives whatever
        // pendingBody references at that point.
        buildBody(input, mutationType);

        Call<MutationResponse> call = getRequest.get(url, parts, headers, pendingBody);
        call.enqueue(new Callback<MutationResponse>() {
            @Override
            public void onResponse(Call<MutationResponse> call, Response<MutationResponse> response) {
                // Only status 200 counts as success. Any other status, such as 204, and any
                // transport failure both give "99999"; the MutationResponse body is not read.
                if(response.code() == 200)
                    callback.onSuccess();
                else
                    callback.onError(new Exception("99999"));
            }

            @Override
            public void onFailure(Call<MutationResponse> call, Throwable t) {
                callback.onError(new Exception("99999"));
            }
        });
    }

    public interface MutationCallback {
        void onSuccess();
        void onError(Exception exception);
    }
}
