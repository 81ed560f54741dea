/*
 * Groups the oauth and osb URL sets. The constructor creates empty instances so both getters
 * return objects before any values are filled in.
 */
package com.ralmevio.menzis.models.entities;

import com.google.gson.annotations.SerializedName;

public class WebServices {
    @SerializedName("oauth")
    private OauthUrls oauth;

    @SerializedName("osb")
    private OSBUrls osb;

    public WebServices(){
        oauth = new OauthUrls();
        osb = new OSBUrls();
    }

    public OauthUrls getOauth() {
        return oauth;
    }

    public OSBUrls getOsb() {
        return osb;
    }
}
