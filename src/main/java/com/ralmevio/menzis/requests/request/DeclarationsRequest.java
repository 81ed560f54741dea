/*
 * Loads the list of processed declarations for one year with a GET to the submitted-declarations
 * URL, using operation=overview and the year as query parameters. fetchDeclarations builds the
 * query and the shared headers, enqueues the call on a proxy from ApplicationEx.retrofit and
 * reports through DeclarationsCallback. DeclarationDetailRequest queries the same URL with fields
 * read from a ProcessedDeclaration, the element type of this list.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class DeclarationsRequest {
    private interface GetRequest {
        @GET
        Call<List<ProcessedDeclaration>> get(@Url String url,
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

    /**
     * The int year is converted with String.valueOf and not range-checked here: 7 is sent as
     * year=7, and a negative value keeps its minus sign.
     */
    private Map<String, String> buildYearParams(int year){
        Map<String, String> parts = new HashMap<>();
        parts.put("label", "menzis");
        parts.put("operation", "overview");
        parts.put("year", String.valueOf(year));
        return parts;
    }

    public void fetchDeclarations(Context context, WebServices services, Token token, int year, final DeclarationsCallback callback){
        String url = services.getOsb().getSubmitted();
        Map<String, String> parts = buildYearParams(year);
        Map<String, String> headers = buildHeaders(context, token);

        GetRequest getRequest = ApplicationEx.retrofit.create(GetRequest.class);
        Call<List<ProcessedDeclaration>> call = getRequest.get(url, parts, headers);
        call.enqueue(new Callback<List<ProcessedDeclaration>>() {
            @Override
            public void onResponse(Call<List<ProcessedDeclaration>> call,
                                   Response<List<ProcessedDeclaration>> response) {
                List<ProcessedDeclaration> declarations = response.body();
                // A null body, from a non-2xx status or an empty response, gives error "9001". An
                // empty list is still a successful load and goes to onDeclarationsLoaded.
                if (declarations != null) {callback.onDeclarationsLoaded(declarations);}
                else{ callback.onError(new Exception("9001")); }
            }

            @Override
            public void onFailure(Call<List<ProcessedDeclaration>> call,
                                  Throwable t) {
                // Transport failures are logged at verbose level and reported as "99999", which is
                // distinct from the "9001" no-body case.
                Log.v("DeclarationsRequest", "onFailure");
                callback.onError(new Exception("99999"));
            }
        });

    }

    public interface DeclarationsCallback {
        void onDeclarationsLoaded(List<ProcessedDeclaration> declarations);
        void onError(Exception exception);
    }
}
