/*
 * Consumer that starts user authentication through AuthenticationManager.authenticateUser for each
 * emitted UserProfile. It uses the identity provider, scopes and PairResultCallback captured at
 * construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.PairResultCallback;
import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Consumer;

import java.io.IOException;

final class ResponseConsumer implements Consumer {
    private final AuthenticationManager authManager;
    private final PairResultCallback callback;
    private final MirovelIdentityProvider target;
    /**
     * The array reference is kept as passed, so later changes by the caller show up here.
     */
    private final String[] scopes;

    public ResponseConsumer(AuthenticationManager authManager2, MirovelIdentityProvider target2, String[] strArr, PairResultCallback pairResultCallback) {
        this.authManager = authManager2;
        this.target = target2;
        this.scopes = strArr;
        this.callback = pairResultCallback;
    }

    /**
     * An IOException from authenticateUser propagates out of accept.
     */
    @Override
    public final void accept(Object obj) throws IOException {
        // The emission is cast to UserProfile, and any other type throws ClassCastException.
        AuthenticationManager.authenticateUser(this.authManager, this.target, this.scopes, this.callback, (UserProfile) obj);
    }
}
