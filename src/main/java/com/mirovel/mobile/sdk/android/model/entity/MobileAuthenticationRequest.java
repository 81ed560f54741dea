/*
 * An immutable value object whose five values are set once by the constructor and returned
 * unchanged by its getters.
 */
package com.mirovel.mobile.sdk.android.model.entity;

/**
 * A mobile authentication request shown to the user: its message and type, the user profile, the
 * transaction id and the data to sign, if any.
 */
public class MobileAuthenticationRequest {
    private final String message;
    /**
     * type is a free-form string, and nothing in this class restricts its values.
     */
    private final String type;
    private final UserProfile userProfile;
    private final String transactionId;
    private final String signingData;

    /**
     * No argument is checked, so any of the five values may be null and is returned exactly as
     * given.
     */
    public MobileAuthenticationRequest(final String message, final String type, final UserProfile userProfile, final String transactionId,
                                       final String signingData) {
        this.message = message;
        this.type = type;
        this.userProfile = userProfile;
        this.transactionId = transactionId;
        this.signingData = signingData;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getSigningData() {
        return signingData;
    }
}
