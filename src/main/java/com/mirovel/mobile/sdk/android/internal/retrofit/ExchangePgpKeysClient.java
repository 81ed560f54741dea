/*
 * Retrofit form POST that sends an access token and the app public key with an Authorization
 * header and emits the parsed ServerKeyResponse. The Utf8Bytes value becomes a form field through
 * Retrofit's string conversion.
 */
package com.mirovel.mobile.sdk.android.internal.retrofit;

import com.mirovel.mobile.sdk.android.internal.ServerKeyResponse;
import com.mirovel.mobile.sdk.android.internal.Utf8Bytes;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ExchangePgpKeysClient {
    @POST("/oauth/v2/enrollment/keys")
    @FormUrlEncoded
    Single<ServerKeyResponse> enrollPgpKeys(@Header("Authorization") String authorization, @Field("access_token") Utf8Bytes accessToken, @Field("app_public_key") String appPublicKey);
}
