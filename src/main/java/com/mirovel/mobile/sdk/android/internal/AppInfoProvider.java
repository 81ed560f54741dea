/*
 * Dagger factory that returns the client config held by SdkModule on each get call.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppInfoProvider implements Factory {

    private final SdkModule module;

    private AppInfoProvider(SdkModule module) {
        this.module = module;
    }

    public static AppInfoProvider create(SdkModule module) {
        return new AppInfoProvider(module);
    }

    @Override
    public Object get() {
        MirovelClientConfigModel appInfo = module.getAppInfo();
        // If the module was built with a null config, this throws NullPointerException instead of
        // injecting null.
        Preconditions.checkNotNull(appInfo, "Cannot return null from a non-@Nullable @Provides method");
        return appInfo;
    }
}
