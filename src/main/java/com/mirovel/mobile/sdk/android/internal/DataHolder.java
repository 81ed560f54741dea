/*
 * Gson-mapped wrapper for one string, compared by value, so two holders with equal strings, or
 * with both strings null, are equal and share a hash code.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class DataHolder {

    @SerializedName("data")
    private final String data;

    public DataHolder(final String data) {
        this.data = data;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals a DataHolder.
        if (o == null || DataHolder.class != o.getClass()) {
            return false;
        }

        final DataHolder that = (DataHolder) o;

        return data != null ? data.equals(that.data) : that.data == null;
    }

    @Override
    public int hashCode() {
        return data != null ? data.hashCode() : 0;
    }
}
