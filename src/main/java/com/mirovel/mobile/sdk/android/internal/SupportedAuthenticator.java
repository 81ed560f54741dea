/*
 * Value type describing an authenticator the SDK supports: its id and name, whether it is enabled
 * or a custom type, and the ids of the profiles it is registered for. equals and hashCode compare
 * all five fields, null-safe for the three references, and toString lists them. The nested
 * SupportedAuthenticatorChecker decides support for a profile by asking an RsaKeyRequestHandler
 * whether a key is stored for it.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SupportedAuthenticator
{
    private final String name;
    private final String id;
    private final boolean customType;
    private final boolean enabled;
    private final List<String> registeredProfiles;

    public SupportedAuthenticator(final String id, final String name, final boolean enabled, final List<String> registeredProfiles, final boolean customType) {
        this.id = id;
        this.name = name;
        this.enabled = enabled;
        this.registeredProfiles = registeredProfiles;
        this.customType = customType;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof SupportedAuthenticator)) {
                return false;
            }
            final SupportedAuthenticator supportedAuthenticator = (SupportedAuthenticator)o;
            // !this.enabled == other.enabled parses as (!this.enabled) == other.enabled, which is
            // true exactly when the two flags differ. The customType test works the same way.
            // Intrinsics.areEqual treats two nulls as equal.
            if (!Intrinsics.areEqual(this.id, supportedAuthenticator.id) || !Intrinsics.areEqual(this.name, supportedAuthenticator.name) || !this.enabled == supportedAuthenticator.enabled || !Intrinsics.areEqual(this.registeredProfiles, supportedAuthenticator.registeredProfiles) || !this.customType == supportedAuthenticator.customType) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final String id = this.id;
        // Folds each field in with multiplier 31 in equals order, with null references and false
        // flags adding 0. For example, id "a" (hash 97), name null, enabled true, profiles null
        // and customType false give 97*31=3007, then 3007*31=93217, then (93217+1)*31=2889758,
        // then 2889758*31=89582498, plus 0.
        int noHash = 0;
        int idHash;
        if (id != null) {
            idHash = id.hashCode();
        }
        else {
            idHash = 0;
        }
        final int idPart = idHash * 31;
        final String name = this.name;
        int nameHash;
        if (name != null) {
            nameHash = name.hashCode();
        }
        else {
            nameHash = 0;
        }
        final int namePart = (idPart + nameHash) * 31;
        int enabledBit;
        // enabledBit ends as 1 for true and 0 for false.
        if ((enabledBit = (this.enabled ? 1 : 0)) != 0) {
            enabledBit = 1;
        }
        final int enabledPart = (namePart + enabledBit) * 31;
        final List<String> registeredProfiles = this.registeredProfiles;
        int profilesHash;
        if (registeredProfiles != null) {
            profilesHash = registeredProfiles.hashCode();
        }
        else {
            profilesHash = 0;
        }
        final int profilesPart = (enabledPart + profilesHash) * 31;
        int customTypeBit;
        // noHash is 0, so customType likewise adds 1 or 0.
        if ((customTypeBit = (this.customType ? 1 : 0)) == 0) {
            customTypeBit = noHash;
        }
        return profilesPart + customTypeBit;
    }

    @Override
    public final String toString() {
        return "SupportedAuthenticator(id=" + this.id + ", name=" + this.name + ", isEnabled=" + this.enabled + ", registeredProfiles=" + this.registeredProfiles + ", isCustomType=" + this.customType + ")";
    }

    public final String getName() {
        return this.name;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean isCustomType() {
        return this.customType;
    }

    public final boolean isRegisteredFor(final String profileId) {
        // Ids must match by String.equals. A null list throws NullPointerException here, unlike in
        // equals and hashCode.
        return this.registeredProfiles.contains(profileId);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public static final class SupportedAuthenticatorChecker
    {
        private RsaKeyRequestHandler delegate;

        private SupportedAuthenticatorChecker() {
        }

        public SupportedAuthenticatorChecker(final RsaKeyRequestHandler delegate) {
            this.delegate = delegate;
        }

        /**
         * A null profile returns false before the delegate is asked.
         */
        public final boolean isSupported(final UserProfile userProfile) {
            return userProfile != null && this.delegate.hasStoredKey(userProfile);
        }
    }
}
