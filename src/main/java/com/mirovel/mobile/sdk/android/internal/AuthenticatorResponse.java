/*
 * Gson data holder for an authenticator entry. Its fields are filled from the JSON keys id, name,
 * type, enabled and profiles, and are read back only through getters and through value-based
 * equals, hashCode and toString.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class AuthenticatorResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("enabled")
    private boolean isEnabled;
    @SerializedName("profiles")
    private List<String> profilesIds;

    /**
     * The no-argument constructor leaves every field at its default (null or false). A JSON key
     * that is absent stays at that default after parsing.
     */
    public AuthenticatorResponse() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that changes it also changes
     * this object's equals and hashCode results.
     */
    public List<String> getProfiles() {
        return profilesIds;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AuthenticatorResponse)) {
            return false;
        }
        final AuthenticatorResponse that = (AuthenticatorResponse) o;
        return Objects.equals(id, that.id)
                && Objects.equals(name, that.name)
                && Objects.equals(type, that.type)
                && isEnabled == that.isEnabled
                && Objects.equals(profilesIds, that.profilesIds);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, counting null as 0 and enabled
        // as 1 or 0. For example, with all fields null and false, every step gives 0 and the
        // result is 0. Equal objects hash alike because equals compares the same five fields.
        int result = (id != null ? id.hashCode() : 0) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        result = (result + (type != null ? type.hashCode() : 0)) * 31;
        result = (result + (isEnabled ? 1 : 0)) * 31;
        return result + (profilesIds != null ? profilesIds.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AuthenticatorResponse("
                + "id=" + id
                + ", name=" + name
                + ", type=" + type
                + ", isEnabled=" + isEnabled
                + ", profilesIds=" + profilesIds + ")";
    }
}
