/*
 * Gson model of a response envelope that adds the numeric HTTP status to the inherited headers and
 * body.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class HttpResponseMessage extends MessageBody
{
    @SerializedName("status")
    private int status;

    public final int getStatus()
    {
        return status;
    }
}
