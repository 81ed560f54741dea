/*
 * Holds the four OAuth endpoint URLs that Gson reads from the annotated JSON keys; hasNullValues
 * reports whether any of the four is missing.
 */
package com.ralmevio.menzis.models.entities;

import com.google.gson.annotations.SerializedName;

public class OauthUrls {
    @SerializedName("authorize")
    private String authorize;

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("redirect")
    private String redirect;

    @SerializedName("refresh")
    private String refresh;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAuthorize() {
        return authorize;
    }

    public String getRedirect() {
        return redirect;
    }

    public String getRefresh() {
        return refresh;
    }

    public boolean hasNullValues() {
        return authorize == null
            || accessToken == null
            || redirect == null
            || refresh == null;
    }

    /**
     * The only setter, which lets the refresh URL be replaced after parsing. Setting it to null
     * makes hasNullValues return true.
     */
    public void setRefresh(final String refresh) {
        this.refresh = refresh;
    }
}
