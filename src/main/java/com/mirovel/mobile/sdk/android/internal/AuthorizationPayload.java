/*
 * Immutable request body whose four fields Gson writes under snake_case keys; the constructor's
 * userId argument ends up under the profile_id key, and the token is kept as Utf8Bytes rather than
 * a String.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class AuthorizationPayload {

    @SerializedName("access_token")
    private final Utf8Bytes accessToken;

    @SerializedName("profile_id")
    private final String profileId;

    @SerializedName("data")
    private final String data;

    @SerializedName("mobile_auth_transaction_id")
    private final String mobileAuthTransactionId;

    public AuthorizationPayload(final Utf8Bytes accessToken, final String userId, final String data, final String mobileAuthTransactionId) {
        this.accessToken = accessToken;
        this.profileId = userId;
        this.data = data;
        this.mobileAuthTransactionId = mobileAuthTransactionId;
    }
}
