/*
 * Base for Gson-mapped responses carrying a numeric status and a string payload, with checks that
 * place the status in a success, client-error or server-error band.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public abstract class ApiResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("data")
    private String data;

    public final boolean isServerError() {
        return status >= 5000 && status < 6000;
    }

    public final int getStatus() {
        return status;
    }

    public final boolean isSuccessful() {
        // Bands are 2000–2999 success, 4000–4999 client and 5000–5999 server, so a status such as
        // 3000 or 0 falls in none and all three checks return false.
        return status >= 2000 && status < 3000;
    }

    public final boolean isClientError() {
        return status >= 4000 && status < 5000;
    }

    public final String getData() {
        return data;
    }
}
