package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class PinPolicyFactory implements b_2 {
    private final a_2<MobileAuthenticationHandler> factoryProvider;

    private PinPolicyFactory(a_2<MobileAuthenticationHandler> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    public static PinPolicyFactory create(a_2<MobileAuthenticationHandler> factoryProvider) {
        return new PinPolicyFactory(factoryProvider);
    }

    @Override
    public final Object get() {
        // Creates a new Validator on each call, taking the handler from the provider each time.
        return new PinPolicy.Validator(this.factoryProvider.get());
    }
}
