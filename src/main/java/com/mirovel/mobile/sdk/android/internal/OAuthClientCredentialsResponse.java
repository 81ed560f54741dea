/*
 * Gson-mapped OAuth client credentials: a client id, a client secret, and a flag that says whether
 * the secret is encrypted. For any key absent from the JSON, the strings stay null and the flag
 * stays false. equals, hashCode and toString all use the three fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OAuthClientCredentialsResponse {

    @SerializedName("client_id")
    private final String clientId = null;

    @SerializedName("client_secret")
    private final String clientSecret = null;

    @SerializedName("client_secret_encryption")
    private final boolean isClientSecretEncrypted;

    /**
     * The explicit no-arg constructor gives the final boolean a value. Gson can use this
     * constructor and then set the fields from the JSON.
     */
    public OAuthClientCredentialsResponse() {
        isClientSecretEncrypted = false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OAuthClientCredentialsResponse) {
                OAuthClientCredentialsResponse other = (OAuthClientCredentialsResponse) o;
                // Two instances are equal only when both strings match, with two nulls counting as
                // a match, and the encryption flags agree.
                if (Intrinsics.areEqual(clientId, other.clientId) && Intrinsics.areEqual(clientSecret, other.clientSecret)
                        && isClientSecretEncrypted == other.isClientSecretEncrypted) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: if clientId has hash a, clientSecret is null and the flag is true, the result
        // is (a·31 + 0)·31 + 1 = 961a + 1.
        int result = (clientId != null ? clientId.hashCode() : 0) * 31;
        result = (result + (clientSecret != null ? clientSecret.hashCode() : 0)) * 31;
        return result + (isClientSecretEncrypted ? 1 : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("OAuthClientCredentialsResponse(clientId=").append(clientId).append(", clientSecret=")
                .append(clientSecret).append(", isClientSecretEncrypted=").append(isClientSecretEncrypted).append(")").toString();
    }

    public final String getClientSecret() {
        return clientSecret;
    }

    public final String getClientId() {
        return clientId;
    }

    public final boolean isClientSecretEncrypted() {
        return isClientSecretEncrypted;
    }
}
