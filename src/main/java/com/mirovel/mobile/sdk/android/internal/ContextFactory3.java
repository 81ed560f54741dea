/*
 * Dagger factory that wraps the injected Android Context in a new ContentProviderAuthority on
 * every get call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory3 implements Factory {
    private final Provider<Context> contextProvider;

    private ContextFactory3(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory3 create(Provider<Context> contextProvider) {
        return new ContextFactory3(contextProvider);
    }

    @Override
    public final Object get() {
        // The Context is resolved here at get time, not in create, so building the factory does
        // not need a context yet.
        return new ContentProviderAuthority(contextProvider.get());
    }
}
