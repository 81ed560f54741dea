package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Private constructor; instances come from create().
 */
public final class InnerProviderFactory implements b_2 {

    private final a_2<RsaKeyRequestHandler> provider;

    private InnerProviderFactory(a_2<RsaKeyRequestHandler> deregistrationUtilProvider) {
        this.provider = deregistrationUtilProvider;
    }

    public static InnerProviderFactory create(a_2<RsaKeyRequestHandler> deregistrationUtilProvider) {
        return new InnerProviderFactory(deregistrationUtilProvider);
    }

    @Override
    public final Object get() {
        // Every get() builds a new SupportedAuthenticatorChecker around the provider's current
        // RsaKeyRequestHandler.
        return new AuthenticatorSupport.SupportedAuthenticatorChecker(this.provider.get());
    }
}
