/*
 * Mutable holder for the current session. update replaces both the access token and its profile
 * from one TokenResponse, and clear drops both. Until update runs, both getters return null.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.Nullable;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public final class SessionStore {
    private Utf8Bytes profile;
    private UserProfile key;

    @Nullable
    public final Utf8Bytes getProfile() {
        return this.profile;
    }

    public final void update(TokenResponse tokenResponse) {
        this.profile = tokenResponse.getAccessToken();
        this.key = new UserProfile(tokenResponse.getProfileId());
    }

    @Nullable
    public final UserProfile getKey() {
        return this.key;
    }

    public final boolean matchesKey(UserProfile userProfile) {
        // A null key never matches, so an empty store reports no match for any profile.
        return this.key == null ? false : this.key.equals(userProfile);
    }

    public final void clear() {
        this.profile = null;
        this.key = null;
    }
}
