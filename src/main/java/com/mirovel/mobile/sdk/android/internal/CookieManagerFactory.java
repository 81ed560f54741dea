/*
 * Dagger factory for a java.net.CookieManager. get calls createCookieManager on the module every
 * time without caching, and a null result fails with a NullPointerException.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

public final class CookieManagerFactory implements Factory {
    private final SdkModule sdkModule;

    private CookieManagerFactory(SdkModule sdkModule) {
        this.sdkModule = sdkModule;
    }

    public static CookieManagerFactory create(SdkModule sdkModule) {
        return new CookieManagerFactory(sdkModule);
    }

    @Override
    public final Object get() {
        CookieManager arg = sdkModule.createCookieManager();
        Preconditions.checkNotNull(arg, "Cannot return null from a non-@Nullable @Provides method");
        return arg;
    }
}
