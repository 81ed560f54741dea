/*
 * Fetches the policy document as a Pdf entity through one asynchronous Retrofit GET. fetchPdf
 * reads the endpoint from the osb section of webServices, attaches fixed query parameters and
 * bearer-token headers, and enqueues the call on the shared ApplicationEx.retrofit instance. Each
 * outcome reaches one PdfListener method: a body goes to onPdf, a missing body to onEmptyResponse,
 * and a transport failure to onError.
 */
package com.ralmevio.menzis.requests.request;

import android.content.Context;

import com.ralmevio.menzis.ApplicationEx;
import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.api.ApiHelper;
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

/**
 * It makes a request to get the PDF document of the policy.
 */
public class PdfRequest {

  public void fetchPdf(Context context, WebServices webServices, Token token, final PdfListener listener) {
    String url = webServices.getOsb().getDocument();
    Map<String, String> urlParams = buildQueryParams();
    Map<String, String> authHeaders = buildAuthHeaders(context, token);

    ApplicationEx.retrofit.create(GetRequest.class).get(url, urlParams, authHeaders).enqueue(new Callback<com.ralmevio.menzis.models.entities.Pdf>() {
      @Override
      public void onResponse(Call<com.ralmevio.menzis.models.entities.Pdf> call, Response<com.ralmevio.menzis.models.entities.Pdf> response) {
        // Retrofit gives a null body for non-2xx responses as well as for empty ones, so HTTP
        // error statuses land in onEmptyResponse, where the listener can read response.code().
        com.ralmevio.menzis.models.entities.Pdf w = response.body();

        if (w != null) {
          listener.onPdf(w);
        } else {
          listener.onEmptyResponse(response);
        }
      }

      @Override
      public void onFailure(Call<com.ralmevio.menzis.models.entities.Pdf> call, Throwable t) {
        // The Throwable is not forwarded, so listeners only get an Exception whose message is
        // "99999".
        listener.onError(new Exception("99999"));
      }
    });
  }

  /**
   * Runs synchronously inside fetchPdf before the call is enqueued, so a null token throws there
   * instead of reaching the listener.
   */
  private Map<String, String> buildAuthHeaders(Context context, Token token) {
    Map<String, String> headers = new HashMap<>();
    headers.put("User-Agent", ApiHelper.userAgent());
    headers.put("X-Mirovel-User-Agent", ApiHelper.sdkIdentifier());
    headers.put(AppConstants.contentTypeHeader, AppConstants.jsonMimeType);
    headers.put("Authorization", ApiHelper.bearerHeader(token.getAccessToken()));

    return headers;
  }

  /**
   * Fixed values: every document request sends label=menzis and documenttype=polis.
   */
  private Map<String, String> buildQueryParams() {
    Map<String, String> params = new HashMap<>();
    params.put("label", "menzis");
    params.put("documenttype", "polis");

    return params;
  }


  /**
   * Representing the API methods
   */
  private interface GetRequest {
    @GET
    Call<com.ralmevio.menzis.models.entities.Pdf> get(@Url String url, @QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);
  }

  /**
   * Interface that represents a set of callbacks for each of the scenarios that
   * we can possibly encounter when fetching a PDF.
   * It provides methods that should be implemented.
   */
  public interface PdfListener {
    void onPdf(com.ralmevio.menzis.models.entities.Pdf object);

    void onError(Exception e);

    void onEmptyResponse(Response<com.ralmevio.menzis.models.entities.Pdf> response);
  }
}
