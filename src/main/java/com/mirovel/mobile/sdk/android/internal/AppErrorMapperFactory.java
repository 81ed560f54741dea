package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class AppErrorMapperFactory implements b_2
{
    private final a_2<ErrorBodyParser<ErrorResponse2>> provider;

    private AppErrorMapperFactory(final a_2<ErrorBodyParser<ErrorResponse2>> provider1) {
        this.provider = provider1;
    }

    /**
     * Builds a new AppErrorMapper on every get() call, from the parser that this.provider.get()
     * returns at that moment.
     */
    public static AppErrorMapperFactory create(final a_2<ErrorBodyParser<ErrorResponse2>> provider) {
        return new AppErrorMapperFactory(provider);
    }

    public final Object get() {
        return new AppErrorMapper(this.provider.get());
    }
}
