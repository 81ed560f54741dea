/*
 * Retrofit declarations for push-style authentication transactions. One call lists pending
 * MobileAuthWithPushRequest items using an Authorization header. Another fetches a transaction's
 * DataResponse by transaction id plus client and profile query parameters. Two form POSTs, keyed
 * by transaction id, send an answer or signed data and report only completion or failure.
 */
package com.mirovel.mobile.sdk.android.internal.retrofit;

import com.mirovel.mobile.sdk.android.model.entity.MobileAuthWithPushRequest;

import com.mirovel.mobile.sdk.android.internal.DataResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MobileAuthClient {
    @POST("/oauth/v3/authenticate/transaction/{transactionId}/answer")
    @FormUrlEncoded
    Completable answerAuthenticationRequest(@Path("transactionId") String transactionId, @Field("answer") String answer);

    @POST("/oauth/v2/authenticate/transaction/{transactionId}/signing")
    @FormUrlEncoded
    Completable sendAuthenticationSignature(@Path("transactionId") String transactionId, @Field("data") String data);

    @GET("/oauth/v1/authenticate/transactions")
    Single<List<MobileAuthWithPushRequest>> getPendingMessages(@Header("Authorization") String authorization);

    /**
     * The client and profile ids go into the query string, and Retrofit leaves a null value out of
     * the URL.
     */
    @GET("/oauth/v3/authenticate/transaction/{transaction_id}/data")
    Single<DataResponse> fetchAuthenticationMessage(@Path("transaction_id") String transactionId, @Query("client_id") String clientId, @Query("profile_id") String profileId);
}
