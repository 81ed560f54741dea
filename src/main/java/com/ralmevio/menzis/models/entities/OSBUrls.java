/*
 * Gson fills thirteen endpoint URL strings from the annotated JSON keys. Callers read them through
 * getters and can call hasNullValues to check whether the required ones arrived.
 */
package com.ralmevio.menzis.models.entities;

import com.google.gson.annotations.SerializedName;

public class OSBUrls {
    @SerializedName("me")
    private String me;

    @SerializedName("activate")
    private String activate;

    @SerializedName("declaraties")
    private String declaraties;

    @SerializedName("status")
    private String status;

    @SerializedName("disclaimer")
    private String disclaimer;

    /**
     * Several field names differ from their JSON keys, and Gson uses only the annotation value.
     * Renaming a field therefore leaves parsing unchanged, while changing the annotation breaks
     * the mapping.
     */
    @SerializedName("aanmelden")
    private String signUp;

    @SerializedName("digidendcall")
    private String digidEndCall;

    @SerializedName("document")
    private String document;

    @SerializedName("ingediend")
    private String submitted;

    @SerializedName("mutatie")
    private String mutation;

    @SerializedName("polis")
    private String policy;

    @SerializedName("zorgkosten")
    private String healthcare_costs;

    @SerializedName("content")
    private String content;

    public String getActivate() {
        return activate;
    }

    public String getContent() {
        return content;
    }

    public String getDeclaraties() {
        return declaraties;
    }

    public String getDigidEndCall() {
        return digidEndCall;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getDocument() {
        return document;
    }

    public String getHealthcare_costs() {
        return healthcare_costs;
    }

    public String getMe() {
        return me;
    }

    public String getMutation() {
        return mutation;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignUp() {
        return signUp;
    }

    /**
     * Returns the same status field as getStatus.
     */
    public String getState() {
        return status;
    }

    public String getStatus() {
        return status;
    }

    public String getSubmitted() {
        return submitted;
    }

    /**
     * Returns true when any of twelve fields is null. Content is the one field not checked, so a
     * response lacking only content still counts as complete. For example, a response with every
     * key except the one mapped to submitted gives true.
     */
    public boolean hasNullValues() {
        return me == null
            || activate == null
            || declaraties == null
            || status == null
            || disclaimer == null
            || signUp == null
            || digidEndCall == null
            || document == null
            || submitted == null
            || mutation == null
            || policy == null
            || healthcare_costs == null;
    }
}
