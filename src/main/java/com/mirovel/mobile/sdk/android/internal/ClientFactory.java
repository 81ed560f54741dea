/*
 * Dagger factory that builds a new HandshakeInterceptor on each get() call from three injected
 * providers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientFactory implements Factory<HandshakeInterceptor> {

    /**
     * The field names do not match the types they provide; go by the generic types when wiring.
     */
    private final Provider<MessageExchangeClient> primaryClient;
    private final Provider<RetryingInterceptor> secondaryClient;
    private final Provider<UserProfileHolder> timeoutPolicy;

    private ClientFactory(Provider<MessageExchangeClient> primaryClient,
            Provider<RetryingInterceptor> secondaryClient,
            Provider<UserProfileHolder> timeoutPolicy) {
        this.primaryClient = primaryClient;
        this.secondaryClient = secondaryClient;
        this.timeoutPolicy = timeoutPolicy;
    }

    public static ClientFactory create(Provider<MessageExchangeClient> primaryClient,
            Provider<RetryingInterceptor> secondaryClient,
            Provider<UserProfileHolder> timeoutPolicy) {
        return new ClientFactory(primaryClient, secondaryClient, timeoutPolicy);
    }

    @Override
    public final HandshakeInterceptor get() {
        // Arguments are passed positionally as MessageExchangeClient, RetryingInterceptor,
        // UserProfileHolder, so this order must match the HandshakeInterceptor constructor. A new
        // instance is created on every call, and each provider decides whether its dependency is
        // shared.
        return new HandshakeInterceptor(primaryClient.get(),
                secondaryClient.get(),
                timeoutPolicy.get());
    }
}
