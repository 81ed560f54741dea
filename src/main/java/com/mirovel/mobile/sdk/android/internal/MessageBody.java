/*
 * Gson model of the headers map and body string shared by request and response envelopes. The
 * no-argument constructor lets Gson create instances, and both fields stay null until JSON fills
 * them.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class MessageBody
{
    @SerializedName("headers")
    private Map<String, String> headers;

    @SerializedName("body")
    private String body;

    public MessageBody(){}

    public MessageBody(final Map<String, String> headers, final String body)
    {
        this.headers = headers;
        this.body = body;
    }

    public final Map<String, String> getHeaders()
    {
        return headers;
    }

    public final String getBody()
    {
        return body;
    }
}
