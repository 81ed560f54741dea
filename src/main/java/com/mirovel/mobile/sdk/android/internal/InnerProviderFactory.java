/*
 * Dagger factory that creates a new SupportedAuthenticator.SupportedAuthenticatorChecker on each
 * get(), giving it the RsaKeyRequestHandler its provider returns at that moment; the private
 * constructor means factories come only from create().
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InnerProviderFactory implements Factory {

    private final Provider<RsaKeyRequestHandler> provider;

    private InnerProviderFactory(Provider<RsaKeyRequestHandler> deregistrationUtilProvider) {
        this.provider = deregistrationUtilProvider;
    }

    public static InnerProviderFactory create(Provider<RsaKeyRequestHandler> deregistrationUtilProvider) {
        return new InnerProviderFactory(deregistrationUtilProvider);
    }

    @Override
    public final Object get() {
        return new SupportedAuthenticator.SupportedAuthenticatorChecker(this.provider.get());
    }
}
