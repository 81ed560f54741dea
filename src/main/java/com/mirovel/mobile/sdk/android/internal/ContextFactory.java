/*
 * Dagger factory that returns SdkModule's Context on each get call. It fails with a
 * NullPointerException through checkNotNull if the module yields null, since the binding is
 * non-nullable.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory {
    private final SdkModule sdkModule;

    private ContextFactory(SdkModule sdkModule) {
        this.sdkModule = sdkModule;
    }

    public static ContextFactory create(SdkModule sdkModule) {
        return new ContextFactory(sdkModule);
    }

    @Override
    public final Object get() {
        Context arg = sdkModule.getContext();
        Preconditions.checkNotNull(arg, "Cannot return null from a non-@Nullable @Provides method");
        return arg;
    }
}
