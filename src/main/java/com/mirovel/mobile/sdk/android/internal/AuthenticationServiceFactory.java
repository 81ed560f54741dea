/*
 * Dagger factory that builds a new RefreshTokenHandler on each get() from a SessionManager, a
 * UserSessionManager and an ExceptionMapper2. Each one is pulled from its provider at call time
 * and passed in that constructor order.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationServiceFactory implements Factory
{
    private final Provider<UserSessionManager> configProvider;
    private final Provider<SessionManager> httpClientProvider;
    private final Provider<ExceptionMapper2> storeProvider;

    /**
     * Arguments are stored by type: the first provider goes to httpClientProvider and supplies
     * RefreshTokenHandler's first argument.
     */
    private AuthenticationServiceFactory(final Provider<SessionManager> provider, final Provider<UserSessionManager> provider2, final Provider<ExceptionMapper2> provider3) {
        this.httpClientProvider = provider;
        this.configProvider = provider2;
        this.storeProvider = provider3;
    }

    public static AuthenticationServiceFactory create(final Provider<SessionManager> provider, final Provider<UserSessionManager> provider2, final Provider<ExceptionMapper2> provider3) {
        return new AuthenticationServiceFactory(provider, provider2, provider3);
    }

    public final Object get() {
        return new RefreshTokenHandler(this.httpClientProvider.get(), this.configProvider.get(), this.storeProvider.get());
    }
}
