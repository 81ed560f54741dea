package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.ErrorDetails;
import com.sdk.mobile.android.api.model.AuthenticatorInfo;
import com.sdk.mobile.android.api.model.user.DeviceInfo;
import com.sdk.mobile.android.api.model.user.UserProfile;

/**
 * Error details that carry only a user profile. Authenticator and custom info are always null.
 */
public final class UserData implements ErrorDetails {
    private final UserProfile userProfile;

    public final AuthenticatorInfo getAuthenticator() {
        return null;
    }

    public final DeviceInfo getCustomInfo() {
        return null;
    }

    public final UserProfile getUserProfile() {
        return this.userProfile;
    }

    public UserData(UserProfile userProfile) {
        this.userProfile = userProfile;
    }
}
