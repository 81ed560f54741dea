/*
 * Empty ErrorDetails used as the default details of the error builders. Each getter returns null,
 * so callers must null-check the custom info, authenticator and profile.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public final class NullUserInfo implements ErrorDetails {
    public final CustomInfo getCustomInfo() {
        return null;
    }

    public final MirovelAuthenticator getAuthenticator() {
        return null;
    }

    public final UserProfile getUserProfile() {
        return null;
    }
}
