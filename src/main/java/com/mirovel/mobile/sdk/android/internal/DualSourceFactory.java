package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Private constructor; instances come from create().
 */
public final class DualSourceFactory implements b_2 {

    private final a_2<ProfileProvider> profileProvider;
    private final a_2<AuthMethodProvider> authMethodProvider;

    private DualSourceFactory(a_2<ProfileProvider> profileInfoProvider, a_2<AuthMethodProvider> accessToken) {
        this.profileProvider = profileInfoProvider;
        this.authMethodProvider = accessToken;
    }

    public static DualSourceFactory create(a_2<ProfileProvider> profileProvider, a_2<AuthMethodProvider> authMethodProvider) {
        return new DualSourceFactory(profileProvider, authMethodProvider);
    }

    @Override
    public final Object get() {
        // Every get() builds a new SessionRevoker from both providers' current values, profile
        // first.
        return new SessionRevoker(this.profileProvider.get(), this.authMethodProvider.get());
    }
}
