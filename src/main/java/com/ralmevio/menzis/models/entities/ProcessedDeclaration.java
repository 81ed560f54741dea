/*
 * Represents one processed declaration parsed by Gson from annotated JSON keys and parceled as
 * eleven strings in a fixed order. The string getters turn null fields into empty strings. The
 * date methods parse receiptDate as yyyy-MM-dd and fall back to the current time when parsing
 * fails. The five STATUS constants are status strings that a getStatus value can be compared to.
 */
package com.ralmevio.menzis.models.entities;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import nl.menzis.android.declareren.R;

public class ProcessedDeclaration extends DeclarationsListItem implements Parcelable {

    public static final String STATUS_DENIED = "Afgewezen";
    public static final String STATUS_IN_REVIEW = "In behandeling";
    public static final String STATUS_PAID = "Betaald";
    public static final String STATUS_PARTIALLY_PAID = "Deels betaald";
    public static final String STATUS_PROCESSED = "Verwerkt";
    public static final Creator<ProcessedDeclaration> CREATOR = new Creator<ProcessedDeclaration>() {
        @Override
        public ProcessedDeclaration createFromParcel(final Parcel in) {
            return new ProcessedDeclaration(in);
        }

        @Override
        public ProcessedDeclaration[] newArray(final int size) {
            return new ProcessedDeclaration[size];
        }
    };
    /**
     * Public mutable flag that is not part of the parcel. An unparceled copy starts as false again
     * because the field initializer runs in the constructor.
     */
    public boolean hasBeenAddedToGroup = false;
    @SerializedName("soortzorg")
    private String careCategory;
    @SerializedName("behandeldatum")
    private String treatmentDate;
    @SerializedName("bedraggedeclareerd")
    private String amountDeclared;
    @SerializedName("bedragbetaald")
    private String amountPaid;
    @SerializedName("nummerbronsysteem")
    private String numberSourceSystem;
    @SerializedName("status")
    private String status;
    @SerializedName("declaratienummer")
    private String declarationNumber;
    @SerializedName("factuurnummer")
    private String invoiceNumber;
    @SerializedName("ontvangstdatum")
    private String receiptDate;
    @SerializedName("insurance_number")
    private String insuranceNumber;
    @SerializedName("bronsysteem")
    private String source;

    /**
     * Reads the eleven strings in exactly the order writeToParcel writes them. Swapping two lines
     * would silently put values into the wrong fields.
     */
    protected ProcessedDeclaration(final Parcel in) {
        careCategory = in.readString();
        treatmentDate = in.readString();
        amountDeclared = in.readString();
        amountPaid = in.readString();
        numberSourceSystem = in.readString();
        status = in.readString();
        declarationNumber = in.readString();
        invoiceNumber = in.readString();
        receiptDate = in.readString();
        insuranceNumber = in.readString();
        source = in.readString();
    }

    /**
     * Maps null to an empty string and returns any other value unchanged.
     */
    public String checkForNullValue(final String value) {
        return value == null ? "" : value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns false only when declarationNumber is exactly "0", which has length 1 and matches.
     * "7", "00" and "" each pass one of the two tests and give true. declarationNumber must be
     * non-null, or this throws NullPointerException.
     */
    public boolean detailsAvailable() {
        return declarationNumber.length() > 1 || !declarationNumber.equalsIgnoreCase("0");
    }

    public String getAmountDeclared() {
        return checkForNullValue(amountDeclared);
    }

    public String getAmountPaid() {
        return checkForNullValue(amountPaid);
    }

    public String getCareCategory() {
        return checkForNullValue(careCategory);
    }

    public Date getDateSent() {
        // Starts as the current time, so a ParseException leaves that value in place. A null
        // receiptDate is not caught and throws NullPointerException. Parsing is lenient, so
        // "2021-13-01" rolls over to January 2022.
        Date date = new Date();
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            date = dateFormat.parse(receiptDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    public String getDateSentAsString(final Context context) {
        Date date = new Date();
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            date = dateFormat.parse(receiptDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reformats the parsed date with the app's date pattern resource. The US locale fixes
        // month and day names regardless of device language.
        final String appDateFormat = context.getResources().getString(R.string.app_date_format);
        return new SimpleDateFormat(appDateFormat, Locale.US).format(date);
    }

    public String getDeclarationNumber() {
        return checkForNullValue(declarationNumber);
    }

    public String getDeclarationYear() {
        // For example, receiptDate "2021-03-15" gives "2021", and an unparseable date gives the
        // current year.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy", Locale.US);
        return formatter.format(getDateSent());
    }

    public String getInsuranceNumber() {
        return checkForNullValue(insuranceNumber);
    }

    /**
     * Applies the same null-to-empty rule as checkForNullValue, written inline.
     */
    public String getInvoiceNumber() {
        return invoiceNumber == null ? "" : invoiceNumber;
    }

    public String getNumberSourceSystem() {
        return checkForNullValue(numberSourceSystem);
    }

    public String getReceiptDate() {
        return checkForNullValue(receiptDate);
    }

    public String getSource() {
        return checkForNullValue(source);
    }

    public String getStatus() {
        return checkForNullValue(status);
    }

    public String getTreatmentDate() {
        return checkForNullValue(treatmentDate);
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; hasBeenAddedToGroup is not
     * included.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(careCategory);
        dest.writeString(treatmentDate);
        dest.writeString(amountDeclared);
        dest.writeString(amountPaid);
        dest.writeString(numberSourceSystem);
        dest.writeString(status);
        dest.writeString(declarationNumber);
        dest.writeString(invoiceNumber);
        dest.writeString(receiptDate);
        dest.writeString(insuranceNumber);
        dest.writeString(source);
    }
}
