package com.mirovel.mobile.sdk.android.internal;

import c.b.c.x.c_2;

public class AuthorizationPayload {

    @c_2("access_token")
    private final Utf8Bytes accessToken;

    @c_2("profile_id")
    private final String profileId;

    @c_2("data")
    private final String data;

    @c_2("mobile_auth_transaction_id")
    private final String mobileAuthTransactionId;

    /**
     * The userId argument is stored as profileId, under the "profile_id" annotation.
     */
    public AuthorizationPayload(final Utf8Bytes accessToken, final String userId, final String data, final String mobileAuthTransactionId) {
        this.accessToken = accessToken;
        this.profileId = userId;
        this.data = data;
        this.mobileAuthTransactionId = mobileAuthTransactionId;
    }
}
