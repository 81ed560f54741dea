/*
 * Dagger factory that hands out SdkModule's ContentResolver, asking the module on every get call.
 * A null from the module becomes a NullPointerException from Preconditions.checkNotNull instead of
 * being returned.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentResolverFactory implements Factory {
    private final SdkModule sdkModule;

    private ContentResolverFactory(SdkModule sdkModule) {
        this.sdkModule = sdkModule;
    }

    public static ContentResolverFactory create(SdkModule sdkModule) {
        return new ContentResolverFactory(sdkModule);
    }

    @Override
    public final Object get() {
        ContentResolver arg = sdkModule.getContentResolver();
        Preconditions.checkNotNull(arg, "Cannot return null from a non-@Nullable @Provides method");
        return arg;
    }
}
