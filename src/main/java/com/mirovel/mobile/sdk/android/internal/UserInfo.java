package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.ErrorDetails;
import c.c.a.a.a.d.AuthenticatorInfo;
import c.c.a.a.a.d.g.DeviceInfo;
import c.c.a.a.a.d.g.UserProfile;

/**
 * Carries only device info. getAuthenticator and getUserProfile always return null.
 */
public final class UserInfo implements ErrorDetails {
    private final DeviceInfo customInfo;

    public final AuthenticatorInfo getAuthenticator() {
        return null;
    }

    public final UserProfile getUserProfile() {
        return null;
    }

    public UserInfo(DeviceInfo deviceInfo) {
        this.customInfo = deviceInfo;
    }

    public final DeviceInfo getCustomInfo() {
        return this.customInfo;
    }
}
