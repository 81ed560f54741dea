/*
 * Declares the Retrofit call that posts form-encoded fields with the given headers to a
 * caller-supplied URL and parses the reply as a Token.
 */
package com.ralmevio.menzis.requests.request;

import com.ralmevio.menzis.models.entities.Token;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

interface RefreshAccessTokenRequest$PostRequest {
    @FormUrlEncoded
    @POST
    Call<Token> accessToken(@Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);
}
