package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

/**
 * ErrorDetails that carries only a UserProfile. getAuthenticator and getCustomInfo always return
 * null, so a caller reading these details gets the profile and nothing else.
 */
public final class UserData implements ErrorDetails {
    private final UserProfile userProfile;

    public final MirovelAuthenticator getAuthenticator() {
        return null;
    }

    public final CustomInfo getCustomInfo() {
        return null;
    }

    public final UserProfile getUserProfile() {
        return this.userProfile;
    }

    public UserData(UserProfile userProfile) {
        this.userProfile = userProfile;
    }
}
