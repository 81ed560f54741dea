/*
 * Models an insured person as read by Gson, together with a nested list of co-insured persons of
 * the same type. It implements Parcelable so it can travel inside Android parcels. The Parcel
 * constructor and writeToParcel must handle the fields in the same order, and coInsured is handled
 * recursively through CREATOR. Helper methods flatten the holder and co-insured into one list,
 * look up insurance numbers by name, and turn stored yyyy-MM-dd dates into display strings from
 * resources. As a side effect, getAllInsured copies the holder's uzovi value into each co-insured
 * entry.
 */
package com.ralmevio.menzis.models.entities;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import nl.menzis.android.declareren.R;

public class User implements Parcelable {
    @SerializedName("aanschrijf_naam")
    private String name;

    @SerializedName("naam_opgemaakt")
    private String markedUpName;

    @SerializedName("voorletters")
    private String initials;

    @SerializedName("geboorte_datum")
    private String dayOfBirth;

    @SerializedName("straat")
    private String street;

    @SerializedName("huisnummer")
    private String houseNumber;

    @SerializedName("postcode")
    private String zipCode;

    @SerializedName("woonplaats")
    private String residence;

    @SerializedName("emailadres")
    private String email;

    @SerializedName("telefoonnummer")
    private String phoneNumber;

    @SerializedName("mobielnummer")
    private String mobilePhoneNumber;

    @SerializedName("excassonummer")
    private String excassoNumber;

    @SerializedName("ehic_merk")
    private String uzovi;

    @SerializedName("insurance_number")
    private String insuranceNumber;

    @SerializedName("verzekeringnemer_indicatie")
    private boolean policyHolderIndicator;

    /**
     * Each co-insured entry is itself a User. Gson leaves this null when the key is absent, which
     * getAllInsured and getInsuranceNumberFromName both check for.
     */
    @SerializedName("co-insured")
    private List<User> coInsured;

    @SerializedName("burgerservicenummer")
    private String citizenservice_number;

    /**
     * This field has no SerializedName, so Gson maps it by the field name exClient; it defaults to
     * false.
     */
    private boolean exClient;

    @SerializedName("ehic_kaart_id")
    private String ehic_id;

    @SerializedName("ehic_vervaldatum")
    private String ehic_expire_date;

    /**
     * Reads in exactly the order writeToParcel writes. A new field must be added at the same
     * position in both, or every later field is read from the wrong slot.
     */
    protected User(Parcel in) {
        name = in.readString();
        markedUpName = in.readString();
        initials = in.readString();
        dayOfBirth = in.readString();
        street = in.readString();
        houseNumber = in.readString();
        zipCode = in.readString();
        residence = in.readString();
        email = in.readString();
        phoneNumber = in.readString();
        mobilePhoneNumber = in.readString();
        excassoNumber = in.readString();
        uzovi = in.readString();
        insuranceNumber = in.readString();
        // Each boolean travels as a single byte, and any nonzero byte reads back as true.
        policyHolderIndicator = in.readByte() != 0;
        // Pairs with writeTypedList in writeToParcel, and a null list written there reads back as
        // null. Each nested User is rebuilt by this same constructor through CREATOR.
        coInsured = in.createTypedArrayList(CREATOR);
        exClient = in.readByte() != 0;
        citizenservice_number = in.readString();
        ehic_id = in.readString();
        ehic_expire_date=in.readString();
    }

    /**
     * Android uses this to rebuild users from parcels, and the Parcel constructor uses it for the
     * nested co-insured list.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the parcel layout the constructor relies on; policyHolderIndicator
     * and exClient are written as 1 or 0.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(markedUpName);
        dest.writeString(initials);
        dest.writeString(dayOfBirth);
        dest.writeString(street);
        dest.writeString(houseNumber);
        dest.writeString(zipCode);
        dest.writeString(residence);
        dest.writeString(email);
        dest.writeString(phoneNumber);
        dest.writeString(mobilePhoneNumber);
        dest.writeString(excassoNumber);
        dest.writeString(uzovi);
        dest.writeString(insuranceNumber);
        dest.writeByte((byte) (policyHolderIndicator ? 1 : 0));
        dest.writeTypedList(coInsured);
        dest.writeByte((byte) (exClient ? 1 : 0));
        dest.writeString(citizenservice_number);
        dest.writeString(ehic_id);
        dest.writeString(ehic_expire_date);
    }

    /**
     * Overwrites uzovi on each co-insured user with this user's value; coInsured must be non-null,
     * or the loop throws NullPointerException.
     */
    private void setupUzoviToCoInsured(){
        for(User user : coInsured){
            user.uzovi = uzovi;
        }
    }

    public String getAanschrijfNaam() {
        return name;
    }

    /**
     * @return a list with this user followed by all co-insured users
     */
    public List<User> getAllInsured() {
        // The holder is always added first, so index 0 is this user and co-insured users follow in
        // list order.
        List<User> toReturn = new ArrayList<>();
        toReturn.add(this);

        if (coInsured != null) {
            // Changes the co-insured objects themselves, so after this call their getUzovi returns
            // the holder's value.
            setupUzoviToCoInsured();
            toReturn.addAll(coInsured);
        }

        return toReturn;
    }

    /**
     * @return a list filled with all names of insured
     */
    public List<String> getAllInsuredNames() {
        List<String> insured = new ArrayList<>();
        // Names come out in the same order as getAllInsured, holder first; a user without a name
        // contributes null.
        for (User u : getAllInsured()) {
            insured.add(u.getAanschrijfNaam());
        }
        return insured;
    }

    public String getCitizenServiceNumber() {
        return citizenservice_number;
    }

    public List<User> getCoInsured() {
        return coInsured;
    }

    public String getDayOfBirth() {
        return dayOfBirth;
    }

    /**
     * Converts dayOfBirth from yyyy-MM-dd into the pattern in R.string.app_date_format. On
     * ParseException the current date is formatted instead.
     */
    public String getDayOfBirthFormatted(Context context) {
        Date dateConv = new Date();
        SimpleDateFormat dateFormatConv = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            dateConv = dateFormatConv.parse(dayOfBirth);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String stringDate = context.getResources().getString(R.string.app_date_format);
        SimpleDateFormat finalDate = new SimpleDateFormat(stringDate, Locale.US);
        return finalDate.format(dateConv);
    }

    /**
     * A null or empty value yields a fixed placeholder. Otherwise the yyyy-MM-dd value is
     * reformatted with R.string.ehic_date_format, a separate resource from the app date format.
     */
    public String getEhic_expire_date(Context context) {
        if(ehic_expire_date == null || ehic_expire_date.isEmpty()){
            return "--/--/20--";
        }
        Date dateConv = new Date();
        SimpleDateFormat dateFormatConv = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            dateConv = dateFormatConv.parse(ehic_expire_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String stringDate = context.getResources().getString(R.string.ehic_date_format);
        SimpleDateFormat finalDate = new SimpleDateFormat(stringDate, Locale.US);
        return finalDate.format(dateConv);
    }

    /**
     * Returns a dashed placeholder instead of null or an empty string, so the result can always be
     * displayed directly.
     */
    public String getEhic_id() {
        if(ehic_id == null || ehic_id.isEmpty()){
            return "--- --- --- ---";
        }
        return ehic_id;
    }

    public String getEmail() {
        return email;
    }

    public String getExcassoNumber() {
        return excassoNumber;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getInitials() {
        return initials;
    }

    public String getInsuranceNumber() {
        return insuranceNumber;
    }

    /**
     * Compares name case-insensitively with the holder's name first, then with each co-insured
     * name in list order. It returns the first match's insurance number, or an empty string if
     * nothing matches; "ABC" matches a stored "abc". The holder's name must be non-null, because
     * equalsIgnoreCase is called on it, and the same holds for each co-insured name reached.
     */
    public String getInsuranceNumberFromName(String name) {
        if (this.name.equalsIgnoreCase(name)) {
            return getInsuranceNumber();
        } else if (coInsured != null && coInsured.size() > 0) {
            for (User u : coInsured) {
                if (u.getAanschrijfNaam().equalsIgnoreCase(name)) {
                    return u.getInsuranceNumber();
                }
            }
        }
        return "";
    }

    public String getMarkedUpName() {
        return markedUpName;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getResidence() {
        return residence;
    }

    public String getStreet() {
        return street;
    }

    public String getUzovi() {
        return uzovi;
    }

    public String getZipCode() {
        return zipCode;
    }

    /**
     * True only for a non-null, non-empty email; a string of spaces still counts as available.
     */
    public boolean isEmailAvailable() {
        if (email != null && !email.equalsIgnoreCase("")) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isExClient() {
        return exClient;
    }

    /**
     * Same non-null, non-empty test as isEmailAvailable, applied to excassoNumber.
     */
    public boolean isExcassoNumberAvailable() {
        if (excassoNumber != null && !excassoNumber.equalsIgnoreCase("")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same non-null, non-empty test, applied to mobilePhoneNumber.
     */
    public boolean isMobileNumberAvailable() {
        if (mobilePhoneNumber != null && !mobilePhoneNumber.equalsIgnoreCase("")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same non-null, non-empty test, applied to phoneNumber.
     */
    public boolean isPhoneNumberAvailable() {
        if (phoneNumber != null && !phoneNumber.equalsIgnoreCase("")) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isPolicyHolderIndicator() {
        return policyHolderIndicator;
    }

    /**
     * Replaces the list reference; later calls to getAllInsured copy uzovi into these users.
     */
    public void setCoInsured(List<User> coInsured) {
        this.coInsured = coInsured;
    }

    public void setEhic_expire_date(String ehic_expire_date) {
        this.ehic_expire_date = ehic_expire_date;
    }

    public void setEhic_id(String ehic_id) {
        this.ehic_id = ehic_id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExClient(boolean exClient) {
        this.exClient = exClient;
    }

    public void setExcassoNumber(String excassoNumber) {
        this.excassoNumber = excassoNumber;
    }

    public void setInsuranceNumber(String insuranceNumber) {
        this.insuranceNumber = insuranceNumber;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
