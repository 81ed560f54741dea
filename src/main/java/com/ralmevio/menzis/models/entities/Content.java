/*
 * Holds opening-hours text that Gson reads from the openingstijden key.
 */
package com.ralmevio.menzis.models.entities;

import com.google.gson.annotations.SerializedName;

public class Content {
    @SerializedName("openingstijden")
    private String openingshours;

    public Content() {
    }

    public String getOpeningshours() {
        return openingshours;
    }
}
