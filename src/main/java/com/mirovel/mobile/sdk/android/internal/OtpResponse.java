package com.mirovel.mobile.sdk.android.internal;

import c.b.c.x.c_2;

/**
 * Holds an OTP and its transaction id. Either getter returns null if the field was never set.
 */
public class OtpResponse {

    @c_2("otp")
    private String otp;

    @c_2("transaction_id")
    private String transactionId;

    public final String getOtp() {
        return otp;
    }

    public final String getTransactionId() {
        return transactionId;
    }
}
