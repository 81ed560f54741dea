/*
 * Holds a profile id, a password as characters and a random id, with setters, getters and a way to
 * clear the password.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.math.BigInteger;
import java.util.UUID;

public final class UserProfileHolder
{
    private String profileId;
    private char[] password;
    private String generatedId;

    public final String getProfileId() {

        return this.profileId;
    }

    public final void clearPassword() {

        this.password = null;
    }

    public final void setProfileId(final String profileId) {

        this.profileId = profileId;
    }

    public final void setPassword(final byte[] array) {

        // The bytes are read as a signed big-endian integer and stored as its decimal digits, so
        // {1, 0} gives "256" and {-1} gives "-1"; an empty array makes BigInteger throw
        // NumberFormatException.
        this.password = new BigInteger(array).toString().toCharArray();
    }

    public final String generateId() {

        return this.generatedId = UUID.randomUUID().toString();
    }

    public final String getGeneratedId() {

        return this.generatedId;
    }

    public final char[] getPassword() {

        // Returns a copy, so a caller that wipes its array leaves the stored password unchanged.
        return (this.password == null) ? null : this.password.clone();
    }

    public final boolean isPasswordEmpty() {

        return this.password == null || this.password.length == 0;
    }
}
