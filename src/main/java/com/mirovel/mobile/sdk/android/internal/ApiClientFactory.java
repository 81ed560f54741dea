/*
 * Dagger factory for ClientConfig.ConfigNameHolder: create() only stores the SessionManager
 * provider, and the provider is asked for a SessionManager on each get() call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiClientFactory implements Factory
{
    /**
     * Held unresolved, so no SessionManager is fetched until get() runs.
     */
    private final Provider<SessionManager> provider;

    private ApiClientFactory(final Provider<SessionManager> provider1) {
        this.provider = provider1;
    }

    public static ApiClientFactory create(final Provider<SessionManager> provider) {
        return new ApiClientFactory(provider);
    }

    /**
     * Builds a new ClientConfig.ConfigNameHolder per call around the current SessionManager.
     */
    public final Object get() {
        return new ClientConfig.ConfigNameHolder(this.provider.get());
    }
}
