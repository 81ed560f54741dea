/*
 * Callable that returns ClientConfigProvider's cached configuration for the captured provider; the
 * read happens only when call runs, not at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class RegistrationCallable implements Callable {
    private final ClientConfigProvider clientConfigProvider;

    public RegistrationCallable(ClientConfigProvider clientConfigProvider) {
        this.clientConfigProvider = clientConfigProvider;
    }

    @Override
    public final Object call() {
        return ClientConfigProvider.readCachedConfig(clientConfigProvider);
    }
}
