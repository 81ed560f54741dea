/*
 * Gson-mapped response holding the challenge, identifier and timereference JSON fields; it has
 * only getters, and a key absent from the JSON leaves its field null, including the boxed Long
 * time reference.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class ChallengeResponse {

    @SerializedName("challenge")
    private String challenge;

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("timereference")
    private Long timeReference;

    public final String getIdentifier() {
        return identifier;
    }

    public final Long getTimeReference() {
        return timeReference;
    }

    public final String getChallenge() {
        return challenge;
    }
}
