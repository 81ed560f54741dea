/*
 * Holds a caretaker's name, street address, postal code and place of residence as Gson fills them
 * from the Dutch JSON keys. There are no setters, and a key absent from the JSON leaves its field
 * null.
 */
package com.ralmevio.menzis.models.entities;

import com.google.gson.annotations.SerializedName;

public class CareTaker {
    @SerializedName("naam")
    private String name;
    @SerializedName("adres")
    private String address;
    @SerializedName("postcode")
    private String zipcode;
    @SerializedName("woonplaats")
    private String residence;

    public CareTaker() {

    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getResidence() {
        return residence;
    }

    public String getZipcode() {
        return zipcode;
    }
}
