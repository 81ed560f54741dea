/*
 * Dagger factory whose get builds a new AuthHeaderInterceptor2 from the PreferredProfileHolder
 * provider, resolving that provider again on every call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationServiceFactory implements Factory {
    private final Provider<PreferredProfileHolder> preferredProfileHolderProvider;

    private RegistrationServiceFactory(Provider<PreferredProfileHolder> preferredProfileHolderProvider) {
        this.preferredProfileHolderProvider = preferredProfileHolderProvider;
    }

    public static RegistrationServiceFactory create(Provider<PreferredProfileHolder> preferredProfileHolderProvider) {
        return new RegistrationServiceFactory(preferredProfileHolderProvider);
    }

    @Override
    public final Object get() {
        // The object returned is an AuthHeaderInterceptor2, whatever the factory's name suggests.
        return new AuthHeaderInterceptor2(preferredProfileHolderProvider.get());
    }
}
