/*
 * Gson model of a request envelope, holding the uri, method and nonce alongside the inherited
 * headers and body. HttpRequestConverter fills and serialises it, and the empty constructor serves
 * Gson.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SignedRequestMessage extends MessageBody
{
    @SerializedName("uri")
    private String uri;

    @SerializedName("method")
    private String method;

    @SerializedName("nonce")
    private String nonce;

    public SignedRequestMessage(){}

    public SignedRequestMessage(final String uri, final String method, final Map<String, String> headers, final String body, final String nonce)
    {
        super(headers, body);
        this.uri = uri;
        this.method = method;
        this.nonce = nonce;
    }
}
