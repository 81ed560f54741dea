/*
 * Dagger factory: each get asks the provider for a MobileAuthenticationHandler and wraps it in a
 * new PinPolicy.Validator, so no two get calls share a validator.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinPolicyFactory implements Factory {
    private final Provider<MobileAuthenticationHandler> factoryProvider;

    private PinPolicyFactory(Provider<MobileAuthenticationHandler> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    public static PinPolicyFactory create(Provider<MobileAuthenticationHandler> factoryProvider) {
        return new PinPolicyFactory(factoryProvider);
    }

    @Override
    public final Object get() {
        return new PinPolicy.Validator(this.factoryProvider.get());
    }
}
