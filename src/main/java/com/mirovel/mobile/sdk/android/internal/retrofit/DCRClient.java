/*
 * Retrofit declarations for client registration and validation. A GET fetches a ChallengeResponse.
 * A form POST sends an identifier, a response and device details and gets back an
 * OAuthClientCredentialsResponse. A second form POST carries authorization plus app-time and
 * app-transaction headers and returns a ClientValidationResponse.
 */
package com.mirovel.mobile.sdk.android.internal.retrofit;

import com.mirovel.mobile.sdk.android.internal.ChallengeResponse;
import com.mirovel.mobile.sdk.android.internal.ClientValidationResponse;
import com.mirovel.mobile.sdk.android.internal.OAuthClientCredentialsResponse;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface DCRClient {
    @GET("/oauth/client/challenge")
    Single<ChallengeResponse> registerClient();

    /**
     * This path has no leading slash, like the validate path, so Retrofit resolves it against the
     * base URL's path rather than the host root.
     */
    @POST("oauth/client/response")
    @FormUrlEncoded
    Single<OAuthClientCredentialsResponse> sendResponse(@Field("identifier") String identifier, @Field("response") String response, @Field("device_name") String deviceName, @Field("device_id") String deviceId);

    @POST("oauth/v2/client/validate")
    @FormUrlEncoded
    Single<ClientValidationResponse> validateCredentials(@Header("Authorization") String authorization, @Header("X-Mirovel-App-Time") String appTime, @Header("X-Mirovel-App-Transaction") String appTransaction, @Field("dummy") String dummy);
}
