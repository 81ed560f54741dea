/*
 * Retrofit declarations for the OAuth token and revocation endpoints. The four token requests all
 * post a form to the same path and differ only in the grant-related fields they carry, so the
 * grant_type string the caller picks decides how the server handles each. Revocation comes as two
 * overloads that differ in parameters and path: one revokes a given token value, the other a token
 * kind for a profile. HexBytes and ByteArrayValue fields become form values through Retrofit's
 * string conversion.
 */
package com.mirovel.mobile.sdk.android.internal.retrofit;

import com.mirovel.mobile.sdk.android.internal.ByteArrayValue;
import com.mirovel.mobile.sdk.android.internal.HexBytes;
import com.mirovel.mobile.sdk.android.internal.TokenResponse3;
import com.mirovel.mobile.sdk.android.internal.TokenResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface OAuthClient {
    @POST("/oauth/token")
    @FormUrlEncoded
    Single<TokenResponse3> requestImplicitAccessToken(@Header("Authorization") String authorization, @Field("grant_type") String grantType, @Field("scope") String scope, @Field("profile_id") String profileId);

    @POST("/oauth/token")
    @FormUrlEncoded
    Single<TokenResponse> requestClientToken(@Header("Authorization") String authorization, @Field("grant_type") String grantType, @Field("scope") String scope);

    @POST("/oauth/token")
    @FormUrlEncoded
    Single<TokenResponse> requestTokenRefresh(@Header("Authorization") String authorization, @Field("grant_type") String grantType, @Field("refresh_token") HexBytes refreshToken, @Field("token_type_hint") String tokenTypeHint, @Field("profile_id") String profileId);

    @POST("/oauth/token")
    @FormUrlEncoded
    Single<TokenResponse> requestToken(@Header("Authorization") String authorization, @Field("grant_type") String grantType, @Field("code") String code, @Field("redirect_uri") String redirectUri, @Field("profile_id") String profileId);

    @POST("/oauth/revoke")
    @FormUrlEncoded
    Completable requestRevoke(@Header("Authorization") String authorization, @Field("token") ByteArrayValue token, @Field("token_type_hint") String tokenTypeHint, @Field("profile_id") String profileId);

    @POST("/oauth/revoke/token")
    @FormUrlEncoded
    Completable requestRevoke(@Header("Authorization") String authorization, @Field("access_token_type") String accessTokenType, @Field("profile_id") String profileId);
}
