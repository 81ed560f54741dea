/*
 * Reads an active flag and a message string, exposed as error, and classifies that message against
 * three fixed values.
 */
package com.ralmevio.menzis.models.entities;

import com.google.gson.annotations.SerializedName;

public class UserStatus {

    private static final String EX_CLIENT = "ex-client";
    private static final String UNKNOWN = "unknown";
    private static final String UNDERAGE = "underage";

    @SerializedName("message")
    private String error ;

    private boolean active ;

    public UserStatus(){

    }

    public String getError() {
        return error;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Each of the three checks is an exact, case-sensitive comparison. A null message makes all
     * three false, and because the constants differ, at most one can be true.
     */
    public boolean isExClient() {
        return error != null && error.equals(EX_CLIENT);
    }

    public boolean isUnderage() {
        return error != null && error.equals(UNDERAGE);
    }

    public boolean isUnknown() {
        return error != null && error.equals(UNKNOWN);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setError(String error) {
        this.error = error;
    }
}
