package com.ralmevio.menzis.requests.request;

import android.content.Context;

import com.ralmevio.menzis.ApplicationEx;
import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.api.ApiHelper;
import com.ralmevio.menzis.models.entities.WebServices;
import com.ralmevio.menzis.requests.requestbody.WebServicesRequestBody;
import com.ralmevio.menzis.requests.response.WebServicesResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * It makes the request to fetch the URL's that are used as an endpoint in order to make the rest of the requests.
 *
 * @see WebServices
 * @see WebServicesRequestBody
 */
public class WebServicesRequest {

  /**
   * Makes the request and passes the result back to the listener.
   *
   * @param context  The context is used to gather all the needed information in order to perform the request.
   * @param listener Is the caller of the api that implements this interface in order to pass the result back to it.
   */
  public void fetchWebServices(final Context context, final WebServicesListener listener) {
    // No Authorization header is sent, because this request supplies the URLs the authenticated
    // requests need.
    Map<String, String> headers = buildHeaders(context);

    //prepare call in Retrofit
    ApplicationEx.retrofit.create(PostRequest.class).webServices(headers, "menzis", new WebServicesRequestBody(context)).enqueue(new Callback<WebServicesResponse>() {
      @Override
      public void onResponse(Call<WebServicesResponse> call, Response<WebServicesResponse> response) {
        WebServicesResponse w = response.body();
        // A null body, including a non-2xx response, leaves webServices null and reports "1000".
        WebServices webServices = w != null ? w.getWebServices() : null;

        if (webServices == null) {
          listener.onError(new Exception("1000"));
        } else if (webServices.getOauth().hasNullValues() && webServices.getOsb().hasNullValues()) {
          listener.onError(new Exception("1000"));
        } else {
          listener.onWebServices(webServices);
        }
      }

      @Override
      public void onFailure(Call<WebServicesResponse> call, Throwable t) {
        listener.onError(new Exception("99999"));
      }
    });
  }

  /**
   * Assigns the needed headers.
   *
   * @param context The context is used to gather all the needed information in order to perform the request.
   * @return A map containing all the needed headers.
   */
  private Map<String, String> buildHeaders(Context context) {
    Map<String, String> headers = new HashMap<>();
    headers.put("User-Agent", ApiHelper.userAgent());
    // The second agent header carries the same value as User-Agent.
    headers.put("Menzis-Agent", ApiHelper.userAgent());
    headers.put("X-Mirovel-User-Agent", ApiHelper.sdkIdentifier());
    headers.put(AppConstants.contentTypeHeader, AppConstants.jsonMimeType);
    return headers;
  }

  /**
   * Representing the API methods
   */
  private interface PostRequest {
    /**
     * Unlike the other requests, this path is relative and resolves against the Retrofit base URL,
     * because the endpoint URLs are not known yet. The base URL must end in "/" for "status" to be
     * appended rather than replace the last segment.
     */
    @POST("status")
    Call<WebServicesResponse> webServices(@HeaderMap Map<String, String> headers, @Query("label") String label, @Body WebServicesRequestBody formData);
  }

  /**
   * An interface whose method signatures represent the possible ways to pass a response back to the class that uses this class.
   *
   * @see WebServices
   */
  public interface WebServicesListener {
    void onWebServices(WebServices object);

    void onError(Exception e);
  }

}
