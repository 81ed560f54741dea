package com.ralmevio.menzis.models.entities;

import c.b.c.x.c_2;

public class WebServices {
    @c_2("oauth")
    private OauthUrls oauth;

    @c_2("osb")
    private OSBUrls osb;

    /**
     * Both parts are created here, so a new instance never returns null from either getter.
     */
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
