package com.ralmevio.menzis.models.entities;

import android.content.Context;

import c.b.c.x.c_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import nl.menzis.android.declareren.R;

public class ProcessedDeclarationDetail {

    @c_2("bedragGedeclareerd")
    private String amountDeclared;

    @c_2("bedragEigenbijdrage")
    private String amountOwnContribution;

    @c_2("bedragEigenRisico")
    private String amountOwnRisk;

    @c_2("bedragBetaald")
    private String amountPaid;

    @c_2("soortZorg")
    private String careCategory;

    @c_2("healthCareProvider")
    private CareTaker careTaker;

    @c_2("vergoedingen")
    private List<Compensation> compensation;

    @c_2("omschrijving")
    private String description;

    @c_2("redenAfwijzing")
    private String reasonDenial;

    @c_2("relatienummer")
    private String relationNumber;

    @c_2("behandeldDoor")
    private String treatedBy;

    @c_2("behandeldatum")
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
     * Converts treatmentDate from yyyy-MM-dd to the app_date_format resource pattern. Parsing is
     * lenient and reads only a leading date, so "2021-13-01" becomes 2022-01-01 and
     * "2021-05-01T10:00" becomes 2021-05-01. If parsing fails, the current date is formatted
     * instead.
     */
    public String getTreatmentDateAsString(Context context) {
        Date dateConv = new Date();
        // A new formatter is built on every call because SimpleDateFormat instances are not
        // thread-safe.
        SimpleDateFormat dateFormatConv = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            dateConv = dateFormatConv.parse(treatmentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String stringDate = context.getResources().getString(R.string.app_date_format);
        // Locale.US keeps month and day names the same whatever the device language.
        SimpleDateFormat finalDate = new SimpleDateFormat(stringDate, Locale.US);
        return finalDate.format(dateConv);
    }

}
