/*
 * Keeps in memory a preferred profile and a preferred-authenticator value. Both are set together
 * from a TokenResponse3 and cleared together.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.Nullable;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public final class PreferredProfileHolder {
    private UserProfile preferredProfile;
    private Utf8Bytes preferredAuthenticator;

    public final void clear() {

        this.preferredAuthenticator = null;
        this.preferredProfile = null;
    }

    public final boolean isPreferredProfile(final UserProfile userProfile) {

        // Returns false while nothing is set, even for a null argument; otherwise
        // UserProfile.equals decides.
        return this.preferredProfile != null && this.preferredProfile.equals(userProfile);
    }

    @Nullable
    public final Utf8Bytes getPreferredAuthenticator() {

        return this.preferredAuthenticator;
    }

    @Nullable
    public final UserProfile getPreferredProfile() {

        return this.preferredProfile;
    }

    public final void update(final TokenResponse3 tokenResponse3) {

        // The authenticator slot takes the response's access token, and the profile is rebuilt
        // from its profile id alone, so only the id carries over.
        preferredAuthenticator = tokenResponse3.getAccessToken();
        preferredProfile = new UserProfile(tokenResponse3.getProfileId());
    }
}
