/*
 * Retrofit declarations for the completion steps of a custom authenticator. Each call puts the
 * authenticator id into the URL path and sends an AuthorizationPayload as the body with an
 * Authorization header. Authentication and registration completion return an AccessTokenResponse
 * through a Single. Deregistration returns a Completable that only signals success or failure and
 * ignores any response body.
 */
package com.mirovel.mobile.sdk.android.internal.retrofit;

import com.mirovel.mobile.sdk.android.internal.AccessTokenResponse;
import com.mirovel.mobile.sdk.android.internal.AuthorizationPayload;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CustomAuthenticatorClient {
    @POST("/oauth/custom-auth/{custom_authenticator_id}/authentication/complete")
    Single<AccessTokenResponse> finishAuthentication(@Header("Authorization") String authorization, @Path("custom_authenticator_id") String customAuthenticatorId, @Body AuthorizationPayload authorizationPayload);

    @POST("/oauth/custom-auth/{custom_authenticator_id}/deregistration")
    Completable finishDeregistration(@Header("Authorization") String authorization, @Path("custom_authenticator_id") String customAuthenticatorId, @Body AuthorizationPayload authorizationPayload);

    @POST("/oauth/custom-auth/{custom_authenticator_id}/registration/complete")
    Single<AccessTokenResponse> finishRegistration(@Header("Authorization") String authorization, @Path("custom_authenticator_id") String customAuthenticatorId, @Body AuthorizationPayload authorizationPayload);
}
