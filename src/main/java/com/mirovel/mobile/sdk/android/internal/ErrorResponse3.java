package com.mirovel.mobile.sdk.android.internal;

import c.b.c.x.c_2;

/**
 * Error body whose message and code are both read as strings. It has no accessors of its own.
 */
public class ErrorResponse3 {
    @c_2("message")
    private String message;

    @c_2("code")
    private String code;
}
