package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Creates a new HandshakeInterceptor on every get from three providers.
 */
public final class ClientFactory implements b_2<HandshakeInterceptor> {

    private final a_2<MessageExchangeClient> primaryClient;
    private final a_2<RetryingInterceptor> secondaryClient;
    private final a_2<UserProfileHolder> timeoutPolicy;

    private ClientFactory(a_2<MessageExchangeClient> primaryClient,
            a_2<RetryingInterceptor> secondaryClient,
            a_2<UserProfileHolder> timeoutPolicy) {
        this.primaryClient = primaryClient;
        this.secondaryClient = secondaryClient;
        this.timeoutPolicy = timeoutPolicy;
    }

    public static ClientFactory create(a_2<MessageExchangeClient> primaryClient,
            a_2<RetryingInterceptor> secondaryClient,
            a_2<UserProfileHolder> timeoutPolicy) {
        return new ClientFactory(primaryClient, secondaryClient, timeoutPolicy);
    }

    @Override
    public final HandshakeInterceptor get() {
        // Order follows the constructor by type: MessageExchangeClient, RetryingInterceptor,
        // UserProfileHolder. Each provider is queried once per call.
        return new HandshakeInterceptor(primaryClient.get(),
                secondaryClient.get(),
                timeoutPolicy.get());
    }
}
