/*
 * Loads a PolicyDetail with one asynchronous GET to the policy endpoint from the osb section of
 * webServices, sending bearer-token headers and the query parameter label=menzis. The Retrofit
 * callback maps the outcome onto PolicyDetailListener. A parsed body goes to onPolicyDetail, while
 * a null body and a transport failure both end in onError. The two error cases are told apart only
 * by the messages "9003" and "99999".
 */
package com.ralmevio.menzis.requests.request;

import android.content.Context;

import com.ralmevio.menzis.ApplicationEx;
import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.api.ApiHelper;
import com.ralmevio.menzis.models.entities.PolicyDetail;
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

public class PolicyDetailRequest {
  public void fetchPolicyDetail(Context context, Token token, WebServices webServices, final PolicyDetailListener listener) {
    String url = webServices.getOsb().getPolicy();
    Map<String, String> authHeaders = buildAuthHeaders(token);

    // The label is passed as a @Query argument, so Retrofit appends label=menzis to the URL taken
    // from webServices.
    ApplicationEx.retrofit.create(GetRequest.class).get(url, authHeaders, "menzis").enqueue(new Callback<PolicyDetail>() {
      @Override
      public void onResponse(Call<PolicyDetail> call, Response<PolicyDetail> response) {
        PolicyDetail w = response.body();

        if (w != null) {
          listener.onPolicyDetail(w);
        } else {
          // A non-2xx status also yields a null body, so HTTP errors are reported as "9003" rather
          // than with their status code.
          listener.onError(new Exception("9003"));
        }
      }

      @Override
      public void onFailure(Call<PolicyDetail> call, Throwable t) {
        listener.onError(new Exception("99999"));
      }
    });
  }

  /**
   * A null token throws here, inside fetchPolicyDetail before enqueue, rather than reaching the
   * listener.
   */
  private Map<String, String> buildAuthHeaders(Token token) {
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
  private interface GetRequest {
    @GET
    Call<PolicyDetail> get(@Url String url, @HeaderMap Map<String, String> authHeaders, @Query("label") String label);
  }

  /**
   * Interface that represents a set of callbacks for each of the scenarios that
   * we can possibly encounter when fetching a policy detail.
   * It provides methods that should be implemented.
   */
  public interface PolicyDetailListener {
    void onPolicyDetail(PolicyDetail object);

    void onError(Exception e);
  }
}
