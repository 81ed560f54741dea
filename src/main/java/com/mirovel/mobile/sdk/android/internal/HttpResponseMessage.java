package com.mirovel.mobile.sdk.android.internal;

import c.b.c.x.c_2;

/**
 * There is no setter or constructor for the status, so it is set only by the JSON mapper.
 */
public class HttpResponseMessage extends MessageBody
{
    @c_2("status")
    private int status;

    public final int getStatus()
    {
        return status;
    }
}
