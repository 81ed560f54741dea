package com.mirovel.mobile.sdk.android.internal;

import c.b.c.x.c_2;

import java.util.Map;

/**
 * Only the JSON mapper reads these fields, under the keys "uri", "method" and "nonce" plus the
 * parent's "headers" and "body".
 */
public class SignedRequestMessage extends MessageBody
{
    @c_2("uri")
    private String uri;

    @c_2("method")
    private String method;

    @c_2("nonce")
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
