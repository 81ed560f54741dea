/*
 * Dagger factory that builds a new SessionRevoker on each get() from a ProfileProvider and an
 * AuthMethodProvider, fetching both from their providers when called.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DualSourceFactory implements Factory {

    private final Provider<ProfileProvider> profileProvider;
    private final Provider<AuthMethodProvider> authMethodProvider;

    /**
     * Constructor parameter names differ from the fields they fill: the first goes to
     * profileProvider, the second to authMethodProvider.
     */
    private DualSourceFactory(Provider<ProfileProvider> profileInfoProvider, Provider<AuthMethodProvider> accessToken) {
        this.profileProvider = profileInfoProvider;
        this.authMethodProvider = accessToken;
    }

    public static DualSourceFactory create(Provider<ProfileProvider> profileProvider, Provider<AuthMethodProvider> authMethodProvider) {
        return new DualSourceFactory(profileProvider, authMethodProvider);
    }

    @Override
    public final Object get() {
        return new SessionRevoker(this.profileProvider.get(), this.authMethodProvider.get());
    }
}
