/*
 * Dagger factory that builds a new StatusFlagSource around the BooleanStateProvider its provider
 * returns on each get(); factories come only from create().
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionWrapperFactory implements Factory {

    private final Provider<BooleanStateProvider> provider;

    private SessionWrapperFactory(Provider<BooleanStateProvider> booleanStateProvider) {
        this.provider = booleanStateProvider;
    }

    public static SessionWrapperFactory create(Provider<BooleanStateProvider> booleanStateProvider) {
        return new SessionWrapperFactory(booleanStateProvider);
    }

    @Override
    public final Object get() {
        return new StatusFlagSource(this.provider.get());
    }
}
