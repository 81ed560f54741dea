package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.ErrorDetails;
import c.c.a.a.a.d.AuthenticatorInfo;
import c.c.a.a.a.d.g.DeviceInfo;
import c.c.a.a.a.d.g.UserProfile;

/**
 * Empty descriptor in which every getter returns null. The error builders use it as their default.
 */
public final class NullUserInfo implements ErrorDetails {
    public final DeviceInfo getCustomInfo() {
        return null;
    }

    public final AuthenticatorInfo getAuthenticator() {
        return null;
    }

    public final UserProfile getUserProfile() {
        return null;
    }
}
