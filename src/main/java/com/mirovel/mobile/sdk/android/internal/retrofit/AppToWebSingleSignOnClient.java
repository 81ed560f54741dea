/*
 * Retrofit declaration of one POST that sends a CreateLoginTokenRequest as the body, with the
 * given Authorization header. The Single emits the parsed CreateLoginTokenResponse or fails with
 * the HTTP or conversion error.
 */
package com.mirovel.mobile.sdk.android.internal.retrofit;

import com.mirovel.mobile.sdk.android.internal.CreateLoginTokenRequest;
import com.mirovel.mobile.sdk.android.internal.CreateLoginTokenResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AppToWebSingleSignOnClient {
    @POST("/oauth/v1/create-login-token")
    Single<CreateLoginTokenResponse> requestAppToWebSingleSignOnLoginToken(@Header("Authorization") String authorization, @Body CreateLoginTokenRequest createLoginTokenRequest);
}
