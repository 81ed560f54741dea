/*
 * Persists one preferred Authenticator through the injected preferences wrapper under a single
 * fixed key, reads it back typed as Authenticator, and hands clearing to the wrapper's clear2.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class PreferredAuthenticatorStore {
    private final SharedPreferencesWrapper preferences;

    public PreferredAuthenticatorStore(SharedPreferencesWrapper sharedPreferencesWrapper) {
        this.preferences = sharedPreferencesWrapper;
    }

    public final void setPreferredAuthenticator(Authenticator authenticator) {
        this.preferences.put("preferredAuthenticator", authenticator);
    }

    public final Authenticator getPreferredAuthenticator() {
        return this.preferences.get("preferredAuthenticator", Authenticator.class);
    }

    public final void clear() {
        this.preferences.clear2();
    }
}
