/*
 * Gson data holder for a login-token response. It maps the JSON keys redirect_url and token to two
 * string fields, with getters and value equality.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class CreateLoginTokenResponse {
    @SerializedName("redirect_url")
    private String redirectUrl;
    @SerializedName("token")
    private String token;

    public CreateLoginTokenResponse() {
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getToken() {
        return token;
    }
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreateLoginTokenResponse)) {
            return false;
        }
        final CreateLoginTokenResponse that = (CreateLoginTokenResponse) o;
        return Objects.equals(redirectUrl, that.redirectUrl)
                && Objects.equals(token, that.token);
    }

    @Override
    public int hashCode() {
        // Combines the fields as hash(redirectUrl)*31 + hash(token), with null counting as 0. When
        // both are null the result is 0, and because equals compares the same two fields, equal
        // objects always hash alike.
        int result = (redirectUrl != null ? redirectUrl.hashCode() : 0) * 31;
        return result + (token != null ? token.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CreateLoginTokenResponse("
                + "redirectUrl=" + redirectUrl
                + ", token=" + token + ")";
    }
}
