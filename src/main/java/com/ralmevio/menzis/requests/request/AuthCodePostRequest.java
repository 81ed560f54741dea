/*
 * Retrofit declaration of a form-encoded POST to a caller-supplied URL with caller-supplied
 * headers and fields; the response stays an unparsed ResponseBody for the caller to read.
 */
package com.ralmevio.menzis.requests.request;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

interface AuthCodePostRequest {
    @FormUrlEncoded
    @POST
    Call<ResponseBody> authCode(@Url String parameter,
                                @HeaderMap Map<String, String> headers,
                                @FieldMap Map<String, String> parameters);
}
