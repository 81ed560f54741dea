/*
 * Retrofit form POSTs for registering a push token. Enroll sends the token together with an access
 * token, and update sends only the new push token. Both carry an Authorization header and return a
 * Completable that signals only success or failure.
 */
package com.mirovel.mobile.sdk.android.internal.retrofit;

import com.mirovel.mobile.sdk.android.internal.Utf8Bytes;

import io.reactivex.Completable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PushEnrollmentClient {
    @POST("/oauth/v2/enrollment/push")
    @FormUrlEncoded
    Completable enroll(@Header("Authorization") String authorization, @Field("access_token") Utf8Bytes accessToken, @Field("push_token") String pushToken);

    @POST("/oauth/v2/enrollment/push/update")
    @FormUrlEncoded
    Completable update(@Header("Authorization") String authorization, @Field("push_token") String pushToken);
}
