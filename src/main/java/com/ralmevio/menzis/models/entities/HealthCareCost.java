/*
 * Gson fills the two string fields from the JSON keys named in the annotations. There are no
 * setters, so values come only from deserialization.
 */
package com.ralmevio.menzis.models.entities;

import com.google.gson.annotations.SerializedName;

public class HealthCareCost {

    @SerializedName("reedsgebruikteigenrisico")
    private String alreadyUsedOwnRisk;

    @SerializedName("eigenrisicoperjaar")
    private String ownRiskPerYear;

    public String getAlreadyUsedOwnRisk() {
        return alreadyUsedOwnRisk;
    }

    public String getOwnRiskPerYear() {
        return ownRiskPerYear;
    }
}
