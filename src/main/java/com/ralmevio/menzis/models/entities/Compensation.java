/*
 * Holds one compensation entry filled by Gson: an amount kept as unparsed text, an insurance type
 * and a product name. Absent keys stay null.
 */
package com.ralmevio.menzis.models.entities;

import com.google.gson.annotations.SerializedName;

public class Compensation {
    @SerializedName("bedrag")
    private String amount;
    @SerializedName("verzekeringtype")
    private String insuranceType;
    @SerializedName("productnaam")
    private String productName;


    public Compensation() {
    }

    public String getAmount() {
        return amount;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public String getProductName() {
        return productName;
    }
}
