/*
 * RxJava Action that, when run, asks the DeviceRegistrationManager's session manager to
 * authenticate the captured user profile with an Authenticator made from the captured
 * MirovelAuthenticator, reporting to the DualResultCallback.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.DualResultCallback;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Action;

/**
 * The field named device holds the UserProfile, and profile holds the Device.
 */
final class AuthenticatorRegistrationAction implements Action {
    /**
     * Only the owner is stored; its session manager is fetched through getSessionManager each time
     * run() executes.
     */
    private DeviceRegistrationManager owner;
    private UserProfile device;
    private MirovelAuthenticator profile;
    private DualResultCallback callback;

    AuthenticatorRegistrationAction(final DeviceRegistrationManager deviceRegistrationManager, final UserProfile userProfile, final MirovelAuthenticator device, final DualResultCallback dualResultCallback) {
        this.owner = deviceRegistrationManager;
        this.device = userProfile;
        this.profile = device;
        this.callback = dualResultCallback;
    }

    @Override
    public final void run() {
        // Authenticator.fromDevice is called at run time, on each run.
        DeviceRegistrationManager.getSessionManager(this.owner).authenticate(this.device, Authenticator.fromDevice(this.profile), this.callback);
    }
}
