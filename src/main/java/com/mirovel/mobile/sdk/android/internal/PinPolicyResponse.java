/*
 * Gson data holder for a PIN policy. The JSON keys name, max_similar_digits, sequences_allowed,
 * black_list and length map to final fields, which Gson writes by reflection after construction.
 * name has no getter, so it only affects equals, hashCode and toString.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class PinPolicyResponse {

    @SerializedName("name")
    private final String name = null;
    @SerializedName("max_similar_digits")
    private final int maxSimilarDigits;
    @SerializedName("sequences_allowed")
    private final boolean sequencesAllowed;
    @SerializedName("black_list")
    private final List<String> blackList;
    @SerializedName("length")
    private final int length;

    /**
     * Gives every final field its zero value, so any key missing from the JSON stays 0, false or
     * null. For example, an absent length reads as 0.
     */
    public PinPolicyResponse() {
        maxSimilarDigits = 0;
        sequencesAllowed = false;
        blackList = null;
        length = 0;
    }

    public boolean isSequencesAllowed() {
        return sequencesAllowed;
    }

    public int getLength() {
        return length;
    }

    public int getMaxSimilarDigits() {
        return maxSimilarDigits;
    }

    public List<String> getBlackList() {
        return blackList;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PinPolicyResponse)) {
            return false;
        }
        final PinPolicyResponse that = (PinPolicyResponse) o;
        return Objects.equals(name, that.name)
                && maxSimilarDigits == that.maxSimilarDigits
                && sequencesAllowed == that.sequencesAllowed
                && Objects.equals(blackList, that.blackList)
                && length == that.length;
    }

    @Override
    public int hashCode() {
        // Folds name, maxSimilarDigits, sequencesAllowed, blackList and length in that order with
        // multiplier 31. For example, null name with maxSimilarDigits 2 and all else default gives
        // 62 here, 1922 on the next line, and 59582 as the result.
        int result = ((name != null ? name.hashCode() : 0) * 31 + maxSimilarDigits) * 31;
        result = (result + (sequencesAllowed ? 1 : 0)) * 31;
        return (result + (blackList != null ? blackList.hashCode() : 0)) * 31 + length;
    }

    @Override
    public String toString() {
        return "PinPolicyResponse("
                + "name=" + name
                + ", maxSimilarDigits=" + maxSimilarDigits
                + ", isSequencesAllowed=" + sequencesAllowed
                + ", blackList=" + blackList
                + ", length=" + length + ")";
    }
}
