/*
 * Retrofit declaration of a form-encoded POST whose target URL, headers and form fields all come
 * from the caller; the response body is converted into a Token.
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

interface AccessTokenPostRequest {
    @FormUrlEncoded
    @POST
    Call<Token> accessToken(@Url String host,
                             @HeaderMap Map<String, String> headers,
                             @FieldMap Map<String, String> parameters);
}
