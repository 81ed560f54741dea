/*
 * ErrorDetails that carries only CustomInfo, while the authenticator and profile getters always
 * return null.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public final class UserInfo implements ErrorDetails {
    private final CustomInfo customInfo;

    public final MirovelAuthenticator getAuthenticator() {
        return null;
    }

    public final UserProfile getUserProfile() {
        return null;
    }

    /**
     * The given object is stored as is, null included, and getCustomInfo returns it unchanged.
     */
    public UserInfo(CustomInfo deviceInfo) {
        this.customInfo = deviceInfo;
    }

    public final CustomInfo getCustomInfo() {
        return this.customInfo;
    }
}
