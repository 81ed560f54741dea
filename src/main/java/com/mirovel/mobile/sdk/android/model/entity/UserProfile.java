/*
 * A value type for a profile id. The constructor rejects a null or empty id. Equality, hashing and
 * ordering all use only the id, so two profiles with the same id are interchangeable as map keys
 * or set members.
 */
package com.mirovel.mobile.sdk.android.model.entity;

/**
 * A user registered on this device, known by its profile id. Profiles are equal and ordered by id.
 */
public class UserProfile implements Comparable<UserProfile> {
    /**
     * Id of the one profile that SDK versions before multiple profiles kept; its stores carry no
     * "_<id>" suffix.
     */
    private static final String DEFAULT_PROFILE_ID = "default";

    private final String profileId;

    /**
     * Throws IllegalArgumentException for a null or empty id.
     */
    public UserProfile(final String profileId) {
        if (profileId == null || profileId.isEmpty()) {
            throw new IllegalArgumentException("A user profile needs a profile id");
        }
        this.profileId = profileId;
    }

    public static UserProfile getDefaultProfile() {
        return new UserProfile(DEFAULT_PROFILE_ID);
    }

    public String getProfileId() {
        return profileId;
    }

    public boolean isDefault() {
        // The comparison is case-sensitive, so a profile with the id "Default" is not the default
        // profile.
        return DEFAULT_PROFILE_ID.equals(profileId);
    }

    @Override
    public int compareTo(final UserProfile other) {
        // Uses plain String order, so "B" sorts before "a". A null argument throws
        // NullPointerException.
        return profileId.compareTo(other.profileId);
    }

    @Override
    public boolean equals(final Object other) {
        // Because the check uses instanceof, an instance of a subclass with the same id also
        // counts as equal.
        return other instanceof UserProfile && profileId.equals(((UserProfile) other).profileId);
    }

    @Override
    public int hashCode() {
        return profileId.hashCode();
    }

    @Override
    public String toString() {
        return "UserProfile(" + profileId + ")";
    }
}
