/*
 * Holds the detail of one processed declaration, filled by Gson from the JSON keys named in the
 * SerializedName annotations. Each field has a getter and no setter. Amounts and the treatment
 * date stay as strings. getTreatmentDateAsString is the only method that computes anything: it
 * turns the stored date into display text using a pattern read from the app's string resources.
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

public class ProcessedDeclarationDetail {

    @SerializedName("bedragGedeclareerd")
    private String amountDeclared;

    @SerializedName("bedragEigenbijdrage")
    private String amountOwnContribution;

    @SerializedName("bedragEigenRisico")
    private String amountOwnRisk;

    @SerializedName("bedragBetaald")
    private String amountPaid;

    @SerializedName("soortZorg")
    private String careCategory;

    @SerializedName("healthCareProvider")
    private CareTaker careTaker;

    /**
     * Gson leaves this null when the key is absent, so callers must check before iterating.
     */
    @SerializedName("vergoedingen")
    private List<Compensation> compensation;

    @SerializedName("omschrijving")
    private String description;

    @SerializedName("redenAfwijzing")
    private String reasonDenial;

    @SerializedName("relatienummer")
    private String relationNumber;

    @SerializedName("behandeldDoor")
    private String treatedBy;

    @SerializedName("behandeldatum")
    private String treatmentDate;

    public String getAmountDeclared() {
        return amountDeclared;
    }

    public String getAmountOwnContribution() {
        return amountOwnContribution;
    }

    public String getAmountOwnRisk() {
        return amountOwnRisk;
    }

    public String getAmountPaid() {
        return amountPaid;
    }

    public String getCareCategory() {
        return careCategory;
    }

    public CareTaker getCareTaker() {
        return careTaker;
    }

    public List<Compensation> getCompensation() {
        return compensation;
    }

    public String getDescription() {
        return description;
    }

    public String getReasonDenial() {
        return reasonDenial;
    }

    public String getRelationNumber() {
        return relationNumber;
    }

    public String getTreatedBy() {
        return treatedBy;
    }

    public String getTreatmentDate() {
        return treatmentDate;
    }

    /**
     * Parses treatmentDate as yyyy-MM-dd, then reformats it with R.string.app_date_format; for
     * example 2019-03-14 with a pattern such as dd-MM-yyyy becomes 14-03-2019.
     */
    public String getTreatmentDateAsString(Context context) {
        // Starts as the current moment, so if parse throws ParseException that moment is what gets
        // formatted and returned.
        Date dateConv = new Date();
        // Locale.US fixes the input pattern to plain digits regardless of the device locale.
        SimpleDateFormat dateFormatConv = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            dateConv = dateFormatConv.parse(treatmentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String stringDate = context.getResources().getString(R.string.app_date_format);
        // The output also uses Locale.US, so any month or day names in the resource pattern come
        // out in English.
        SimpleDateFormat finalDate = new SimpleDateFormat(stringDate, Locale.US);
        return finalDate.format(dateConv);
    }

}
