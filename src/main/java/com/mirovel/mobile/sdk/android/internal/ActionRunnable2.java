/*
 * Defers an authentication start as an RxJava Action. The constructor captures the coordinator,
 * profile, authenticator and result callback, and run hands the last three to the coordinator's
 * startAuthentication, so nothing happens until run is invoked.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.DualResultCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Action;

final class ActionRunnable2 implements Action {

    private final UserProfile request;
    private final Authenticator callback;
    private final AuthenticatorCoordinator handler;
    private final DualResultCallback authCallback;

    public ActionRunnable2(AuthenticatorCoordinator authenticatorCoordinator, UserProfile userProfile, Authenticator authenticator,
        DualResultCallback dualResultCallback) {
        this.handler = authenticatorCoordinator;
        this.request = userProfile;
        this.callback = authenticator;
        this.authCallback = dualResultCallback;
    }

    @Override
    public void run() {
        // Each call to run starts authentication again with the same captured objects.
        handler.startAuthentication(request, callback, authCallback);
    }
}
