/*
 * Gson-mapped response exposing the otp and transaction_id JSON fields through getters; a key
 * missing from the JSON leaves its field null.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class OtpResponse {

    @SerializedName("otp")
    private String otp;

    @SerializedName("transaction_id")
    private String transactionId;

    public final String getOtp() {
        return otp;
    }

    public final String getTransactionId() {
        return transactionId;
    }
}
