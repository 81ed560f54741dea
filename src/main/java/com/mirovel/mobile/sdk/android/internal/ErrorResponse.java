/*
 * Gson model of an error body with error and error_description fields; only the error code has a
 * getter.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
    @SerializedName("error")
    private String error;

    @SerializedName("error_description")
    private String errorDescription;

    public final String getError() {
        return this.error;
    }
}
