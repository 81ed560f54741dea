/*
 * Retrofit declarations of two POSTs under the same custom-registration path, keyed by the
 * provider id in the URL, each with an Authorization header. The init call posts a DataHolder and
 * yields a TransactionResponse. The complete call posts ImplicitAuthData and yields a
 * TokenResponse2.
 */
package com.mirovel.mobile.sdk.android.internal.retrofit;

import com.mirovel.mobile.sdk.android.internal.TokenResponse2;
import com.mirovel.mobile.sdk.android.internal.DataHolder;
import com.mirovel.mobile.sdk.android.internal.ImplicitAuthData;
import com.mirovel.mobile.sdk.android.internal.TransactionResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CustomRegistrationClient {
    @POST("/oauth/custom-registration/{custom_idp_id}/complete")
    Single<TokenResponse2> finishRegistration(@Header("Authorization") String authorization, @Path("custom_idp_id") String customIdpId, @Body ImplicitAuthData implicitAuthData);

    @POST("/oauth/custom-registration/{custom_idp_id}/init")
    Single<TransactionResponse> initRegistration(@Header("Authorization") String authorization, @Path("custom_idp_id") String customIdpId, @Body DataHolder dataHolder);
}
