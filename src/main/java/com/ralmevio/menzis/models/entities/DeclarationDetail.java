/*
 * Holds a processed declaration's detail as Gson fills it from Dutch JSON keys: amounts kept as
 * text, care and treatment data, the provider and a list of fees. Text getters route through
 * checkForNullValue, so callers get an empty string instead of null. The provider, the fee list
 * and the nested classes return raw values. getTreatmentDateAsString reformats the stored
 * treatment date with the app's date format.
 */
package com.ralmevio.menzis.models.entities;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import nl.menzis.android.declareren.R;

public class DeclarationDetail {

    /**
     * Amounts are strings exactly as received and are never parsed here, so no rounding or
     * currency formatting happens in this class.
     */
    @SerializedName("bedragGedeclareerd")
    private String amountDeclared;
    @SerializedName("bedragEigenbijdrage")
    private String amountOwnContribution;
    @SerializedName("bedragEigenRisico")
    private String amountOwnRisk;
    @SerializedName("bedragBetaald")
    private String amountPaid;
    @SerializedName("bedragAfwijzing")
    private String amountRejected;
    @SerializedName("soortZorg")
    private String careType;
    @SerializedName("behandeldatum")
    private String dateOfTreatment;
    @SerializedName("omschrijving")
    private String description;
    @SerializedName("aanschrijfnaam")
    private String nameInsured;
    @SerializedName("redenAfwijzing")
    private String reasonOfRejection;
    @SerializedName("relatienummer")
    private String relationNumber;
    @SerializedName("behandeldDoor")
    private String treatedBy;
    @SerializedName("zorgaanbieder")
    private HealthCareProvider healthCareProvider;
    @SerializedName("vergoedingen")
    private List<Fees> fees;


    /**
     * Turns null into an empty string and returns any other value unchanged, including
     * whitespace-only text.
     */
    public String checkForNullValue(String input) {
        return input == null ? "" : input;
    }

    public String getAmountDeclared() {
        return checkForNullValue(amountDeclared);
    }

    public String getAmountOwnContribution() {
        return checkForNullValue(amountOwnContribution);
    }

    public String getAmountOwnRisk() {
        return checkForNullValue(amountOwnRisk);
    }

    public String getAmountPaid() {
        return checkForNullValue(amountPaid);
    }

    public String getAmountRejected() {
        return checkForNullValue(amountRejected);
    }

    public String getCareType() {
        return checkForNullValue(careType);
    }

    public String getDateOfTreatment() {
        return checkForNullValue(dateOfTreatment);
    }

    public String getDescription() {
        return checkForNullValue(description);
    }

    /**
     * Can be null when the response has no vergoedingen key.
     */
    public List<Fees> getFees() {
        return fees;
    }

    public HealthCareProvider getHealthCareProvider() {
        return healthCareProvider;
    }

    public String getNameInsured() {
        return checkForNullValue(nameInsured);
    }

    public String getReasonOfRejection() {
        return checkForNullValue(reasonOfRejection);
    }

    public String getRelationNumber() {
        return checkForNullValue(relationNumber);
    }

    public String getTreatedBy() {
        return checkForNullValue(treatedBy);
    }

    /**
     * Parses the treatment date with the year-month-day pattern. If parsing fails, including for
     * the empty string a missing date becomes, the initial new Date() is kept and today's date is
     * shown.
     */
    public String getTreatmentDateAsString(Context context) {
        Date date = new Date();
        // Locale.US on both formats keeps digits and any month or day names independent of the
        // device language.
        SimpleDateFormat dateFormatIn = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            date = dateFormatIn.parse(getDateOfTreatment());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The output pattern comes from the app_date_format string resource, so changing that
        // resource changes every formatted treatment date.
        String appDateFormat = context.getResources().getString(R.string.app_date_format);
        SimpleDateFormat dateFormatOut = new SimpleDateFormat(appDateFormat, Locale.US);
        return dateFormatOut.format(date);
    }


    /**
     * A fee entry with the same three keys as Compensation, mapped by Gson and returned without
     * null replacement.
     */
    public static class Fees {

        public String getAmount() {
            return amount;
        }

        @SerializedName("bedrag")
        private String amount;

        public String getInsuranceType() {
            return insuranceType;
        }

        @SerializedName("verzekeringtype")
        private String insuranceType;

        public String getProductName() {
            return productName;
        }

        @SerializedName("productnaam")
        private String productName;

    }

    public static class HealthCareProvider {

        @SerializedName("adres")
        private String address;
        @SerializedName("naam")
        private String name;
        @SerializedName("postcode")
        private String zipCode;
        @SerializedName("woonplaats")
        private String residence;


        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public String getResidence() {
            return residence;
        }

        public String getZipCode() {
            return zipCode;
        }

    }
}
