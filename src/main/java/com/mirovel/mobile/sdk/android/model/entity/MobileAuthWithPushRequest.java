/*
 * A request object that Gson fills from JSON. Four JSON keys map to the private fields, which are
 * read through getters with generic names.
 */
package com.mirovel.mobile.sdk.android.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A mobile authentication request for one user profile, read from a push message or from the
 * Token Server's list of open transactions.
 */
public class MobileAuthWithPushRequest {
    /**
     * Gson matches JSON keys to these SerializedName values instead of the field names. Renaming a
     * field leaves the JSON format unchanged, but editing one of these strings changes it.
     */
    @SerializedName("transaction_id")
    private String transactionId;
    @SerializedName("message")
    private String message;
    @SerializedName("profile_id")
    private String profileId;
    /**
     * The constructor leaves the timestamp at 0. It only gets a value when Gson fills the object
     * from JSON.
     */
    @SerializedName("timestamp")
    private long timestamp;

    public MobileAuthWithPushRequest(final String transactionId, final String message, final String profileId) {
        this.transactionId = transactionId;
        this.message = message;
        this.profileId = profileId;
    }

    /** The transaction id. */
    public String getId() {
        return transactionId;
    }

    /** The message shown to the user. */
    public String getName() {
        return message;
    }

    /** The id of the user profile the request is for. */
    public String getPayload() {
        return profileId;
    }

    /** When the request was made, for sorting. */
    public long getOrder() {
        return timestamp;
    }
}
