package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import d.c.b_2;

import f.a.a_2;

/**
 * Private constructor; instances come from create().
 */
public final class ContextBoundFactory implements b_2 {

    private final a_2<Context> context;
    private final a_2<ZipArchiveReader> settings;

    private ContextBoundFactory(a_2<Context> contextProvider, a_2<ZipArchiveReader> settingsReaderProvider) {
        this.context = contextProvider;
        this.settings = settingsReaderProvider;
    }

    public static ContextBoundFactory create(a_2<Context> contextProvider, a_2<ZipArchiveReader> settingsReaderProvider) {
        return new ContextBoundFactory(contextProvider, settingsReaderProvider);
    }

    @Override
    public final Object get() {
        // Every get() builds a new AppIdentifier from the current Context and ZipArchiveReader.
        return new AppIdentifier(this.context.get(), this.settings.get());
    }
}
