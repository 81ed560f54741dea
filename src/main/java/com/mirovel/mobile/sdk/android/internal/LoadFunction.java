/*
 * A Function that casts each value to OAuthClientCredentials and returns the result of
 * SessionManager.encryptIfNeeded for the captured manager. A value of any other type throws
 * ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class LoadFunction implements Function {
    private final SessionManager sessionManager;

    public LoadFunction(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public final Object apply(Object value) { return SessionManager.encryptIfNeeded(this.sessionManager, (OAuthClientCredentials) value); }
}
