/*
 * Gson target for a response's "webservices" object; the empty WebServices made by the constructor
 * remains when that key is absent.
 */
package com.ralmevio.menzis.requests.response;

import com.google.gson.annotations.SerializedName;

import com.ralmevio.menzis.models.entities.WebServices;

public class WebServicesResponse {

    @SerializedName(value = "webservices")
    private WebServices webServices;

    public WebServicesResponse() {
        this.webServices = new WebServices();
    }

    public WebServices getWebServices() {
        return webServices;
    }
}
