/*
 * Dagger factory that builds a fresh AppIdentifier on every get() from the Context and
 * ZipArchiveReader its providers return at that moment. Nothing is cached here, so any sharing of
 * instances is decided by the providers, not by this factory.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextBoundFactory implements Factory {

    private final Provider<Context> context;
    private final Provider<ZipArchiveReader> settings;

    private ContextBoundFactory(Provider<Context> contextProvider, Provider<ZipArchiveReader> settingsReaderProvider) {
        this.context = contextProvider;
        this.settings = settingsReaderProvider;
    }

    public static ContextBoundFactory create(Provider<Context> contextProvider, Provider<ZipArchiveReader> settingsReaderProvider) {
        return new ContextBoundFactory(contextProvider, settingsReaderProvider);
    }

    @Override
    public final Object get() {
        return new AppIdentifier(this.context.get(), this.settings.get());
    }
}
