package com.ralmevio.menzis.requests.request;

import android.content.Context;
import android.util.Log;

import com.ralmevio.menzis.ApplicationEx;
import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.api.ApiHelper;
import com.ralmevio.menzis.models.entities.UserConfig;
import com.ralmevio.menzis.models.entities.WebServices;
import com.ralmevio.menzis.requests.requestbody.UserConfigRequestBody;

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

/**
 * It makes a request to fetch the settings of the user.
 */
public class UserConfigRequest {

  /**
   * Fetches the user configuration that is stored at the server.
   *
   * @param context     the context
   * @param webServices web services info
   * @param listener    the result
   */
  public void fetchUserConfig(Context context, WebServices webServices, final UserConfigListener listener) {
    // The state URL comes from the OSB section of the WebServices fetched earlier.
    String url = webServices.getOsb().getState();
    // Only the base headers are sent, with no Authorization header, so this request needs no
    // token.
    Map<String, String> headers = buildBaseHeaders(context);

    // The body is built from the context and serialized by the converter configured on Retrofit.
    UserConfigRequestBody body = new UserConfigRequestBody(context);

    ApplicationEx.retrofit.create(PostRequest.class).userConfig(url, headers, "menzis", body).enqueue(new Callback<UserConfig>() {
      @Override
      public void onResponse(Call<UserConfig> call, Response<UserConfig> response) {
        UserConfig userConfig = response.body();
        // body() is also null for non-2xx responses, so an HTTP error reports "2004" too.
        if (userConfig == null) {
          listener.onError(new Exception("2004"));
        } else {
          Log.e("x", "profile = " + userConfig.getKofaxConfig().getImagePerfectionProfile());
          listener.onUserConfig(userConfig);
        }
      }

      @Override
      public void onFailure(Call<UserConfig> call, Throwable t) {
        // The listener is notified before the log line, and the Throwable is not passed on.
        listener.onError(new Exception("99999"));

        Log.v("UserConfigRequest", "FAILURE");
      }
    });
  }

  /**
   * Assigns the needed base-headers for the request.
   *
   * @param context The context is used to gather all the needed information in order to perform the request.
   * @return A map containing all the needed headers.
   */
  private Map<String, String> buildBaseHeaders(Context context) {
    Map<String, String> headers = new HashMap<>();
    headers.put("User-Agent", ApiHelper.userAgent());
    headers.put("X-Mirovel-User-Agent", ApiHelper.sdkIdentifier());
    headers.put(AppConstants.contentTypeHeader, AppConstants.jsonMimeType);

    return headers;
  }

  /**
   * Representing the API methods
   */
  private interface PostRequest {
    /**
     * The full URL is passed on each call. The label goes into the query and the body object goes
     * through the configured converter.
     */
    @POST
    Call<UserConfig> userConfig(@Url String url, @HeaderMap Map<String, String> headers, @Query("label") String label, @Body UserConfigRequestBody formData);
  }

  /**
   * An interface whose method signatures represent the possible ways to pass a response back to the class that uses this class.
   */
  public interface UserConfigListener {

    void onUserConfig(UserConfig userConfig);

    void onError(Exception exception);
  }
}
