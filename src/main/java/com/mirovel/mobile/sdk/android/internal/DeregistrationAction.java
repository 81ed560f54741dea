/*
 * Action that, when run, fetches the owner's SessionManager and hands checkFirstProfile the stored
 * profile and callback, adding no result or error handling of its own.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.DualResultCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Action;

/**
 * Despite its name, this action deregisters. The field named device holds the UserProfile.
 */
final class DeregistrationAction implements Action {
    /**
     * All three fields are set once in the constructor and only read in run.
     */
    private DeviceRegistrationManager owner;
    private UserProfile device;
    private DualResultCallback callback;

    DeregistrationAction(DeviceRegistrationManager deviceRegistrationManager, UserProfile userProfile, DualResultCallback dualResultCallback) {
        owner = deviceRegistrationManager;
        device = userProfile;
        callback = dualResultCallback;
    }

    @Override
    public final void run() {
        // The callback receives the outcome of deregister directly.
        DeviceRegistrationManager.getSessionManager(this.owner).checkFirstProfile(this.device, this.callback);
    }
}
