/*
 * Fetches the user's data with one asynchronous GET to the "me" endpoint from the osb section of
 * webServices, sending bearer-token headers and label=menzis. Only a response whose status reports
 * active reaches onUserData. Every other outcome goes to onError with a fixed message chosen from
 * the status flags. Both webServices and token are read before the call is enqueued.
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
import retrofit2.http.Query;
import retrofit2.http.Url;

public class UserDataRequest {
  public void fetchUserData(Context context, WebServices webServices, Token token, final UserDataListener listener) {
    String url = webServices.getOsb().getMe();
    Map<String, String> authHeaders = buildAuthHeaders(context, token);

    ApplicationEx.retrofit.create(GetRequest.class).userData(url, authHeaders, "menzis").enqueue(new Callback<com.ralmevio.menzis.requests.response.UserDataResponse>() {
      @Override
      public void onResponse(Call<com.ralmevio.menzis.requests.response.UserDataResponse> call, Response<com.ralmevio.menzis.requests.response.UserDataResponse> response) {
        com.ralmevio.menzis.requests.response.UserDataResponse w = response.body();

        if (w != null) {
          // Active is checked first, so a status that sets several flags counts as active. A null
          // status skips every flag test and ends in "99999".
          if (w.getStatus() != null && w.getStatus().isActive()) {
            listener.onUserData(w);
          } else {
            // Among inactive statuses the flags are tested in a fixed order: ex-client gives
            // "7001", underage "7000", unknown "7002", and anything else "99999". Example: a
            // status that is both ex-client and underage yields "7001".
            if (w.getStatus() != null && w.getStatus().isExClient()) {
              listener.onError(new Exception("7001"));
            } else if (w.getStatus() != null && w.getStatus().isUnderage()) {
              listener.onError(new Exception("7000"));
            } else if (w.getStatus() != null && w.getStatus().isUnknown()) {
              listener.onError(new Exception("7002"));
            } else {
              listener.onError(new Exception("99999"));
            }
          }
        } else {
          // Reached for empty bodies and, because Retrofit gives null bodies for non-2xx replies,
          // for HTTP errors too.
          listener.onError(new Exception("99999"));
        }
      }

      @Override
      public void onFailure(Call<com.ralmevio.menzis.requests.response.UserDataResponse> call, Throwable t) {
        listener.onError(new Exception("99999"));
      }
    });
  }

  private Map<String, String> buildAuthHeaders(Context context, Token token) {
    Map<String, String> headers = new HashMap<>();
    headers.put("User-Agent", ApiHelper.userAgent());
    headers.put("X-Mirovel-User-Agent", ApiHelper.sdkIdentifier());
    headers.put(AppConstants.contentTypeHeader, AppConstants.jsonMimeType);
    headers.put("Authorization", ApiHelper.bearerHeader(token.getAccessToken()));

    return headers;
  }

  /**
   * Representing the API methods
   */
  public interface GetRequest {
    @GET
    Call<com.ralmevio.menzis.requests.response.UserDataResponse> userData(@Url String url, @HeaderMap Map<String, String> authHeaders, @Query("label") String menzis);
  }

  /**
   * Interface that represents a set of callbacks for each of the scenarios that
   * we can possibly encounter when fetching user data.
   * It provides methods that should be implemented.
   */
  public interface UserDataListener {
    void onUserData(com.ralmevio.menzis.requests.response.UserDataResponse object);

    void onError(Exception e);
  }
}
