/*
 * Transaction data filled by Gson from the server. signing_data is optional, and handle is
 * attached locally afterwards through setHandle.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public class TransactionResponse2 {

    @SerializedName("transaction_id")
    private String transactionId;
    @SerializedName("type")
    private AuthenticatorResponse2 type;
    @SerializedName("message")
    private String message;
    @SerializedName("token")
    private String token;
    @SerializedName("signing_data")
    private String signingData;
    /**
     * Transient, so Gson neither reads nor writes it; it stays null until setHandle is called.
     */
    transient private UserProfile handle;

    public final boolean hasSigningData() {
        // True when signingData passes DeviceRegistrar.isNotEmpty, so a missing signing_data field
        // gives false.
        return DeviceRegistrar.isNotEmpty(signingData);
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getSigningData() {
        return this.signingData;
    }

    public final void setHandle(UserProfile userProfile) {
        this.handle = userProfile;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getTransactionId() {
        return this.transactionId;
    }

    public final AuthenticatorResponse2 getType() {
        return this.type;
    }

    public final UserProfile getHandle() {
        return this.handle;
    }
}
