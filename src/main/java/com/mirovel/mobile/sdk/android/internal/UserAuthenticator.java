/*
 * Pairs an Authenticator with the UserProfile it is offered to, and exposes it through the
 * MirovelAuthenticator interface by forwarding id, name and type to the wrapped authenticator. It
 * adds two flags, registered and preferred, fixed at construction. Value equality and hashing
 * cover all four fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public final class UserAuthenticator implements MirovelAuthenticator
{
    private final Authenticator authenticator;
    private final boolean isRegistered;
    private final boolean isPreferred;
    private final UserProfile userProfile;

    public UserAuthenticator(@NonNull final UserProfile userProfile, @NonNull final Authenticator authenticator, final boolean isRegistered, final boolean newPreferred) {
        this.authenticator = authenticator;
        this.userProfile = userProfile;
        this.isRegistered = isRegistered;
        // Preferred is forced false unless the authenticator is registered. For example,
        // newPreferred true with isRegistered false stores false, so no unregistered authenticator
        // reports itself as preferred.
        this.isPreferred = (newPreferred && isRegistered);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            // Uses an exact class match rather than instanceof; for a final class the two agree.
            if (o == null || UserAuthenticator.class != o.getClass()) {
                return false;
            }
            final UserAuthenticator userAuthenticator = (UserAuthenticator)o;
            if (this.isRegistered != userAuthenticator.isRegistered) {
                return false;
            }
            if (this.isPreferred != userAuthenticator.isPreferred) {
                return false;
            }
            // The profile and authenticator are dereferenced without null checks, relying on the
            // constructor's @NonNull contract.
            if (!this.userProfile.equals(userAuthenticator.userProfile)) {
                return false;
            }
            if (!this.authenticator.equals(userAuthenticator.authenticator)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String getId() {
        return this.authenticator.getId();
    }

    @Override
    public final String getName() {
        return this.authenticator.getName();
    }

    @Override
    public final int getType() {
        return this.authenticator.getType();
    }

    public final UserProfile getUserProfile() {
        return this.userProfile;
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields as equals with multiplier 31, flags counting 1 or 0. Equal
        // objects therefore hash equally as long as UserProfile and Authenticator keep their own
        // equals and hashCode consistent.
        return ((this.userProfile.hashCode() * 31 + this.authenticator.hashCode()) * 31 + (this.isRegistered ? 1 : 0)) * 31 + (this.isPreferred ? 1 : 0);
    }

    public final boolean isPreferred() {
        return this.isPreferred;
    }

    public final boolean isRegistered() {
        return this.isRegistered;
    }

    @Override
    public final String toString() {
        return "UserAuthenticator{userProfile=" + this.userProfile + ", authenticator=" + this.authenticator + ", isRegistered=" + this.isRegistered + ", isPreferred=" + this.isPreferred + '}';
    }

    public final Authenticator getAuthenticator() {
        return this.authenticator;
    }
}
