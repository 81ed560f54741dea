/*
 * Gson model that binds the JSON keys message and code to private string fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse3 {
    @SerializedName("message")
    private String message;

    @SerializedName("code")
    private String code;
}
