/*
 * Dagger factory that supplies the service Class from SdkModule, asking the module on each get and
 * turning a null result into a NullPointerException with Dagger's message.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassFactory implements Factory {
    private final SdkModule sdkModule;

    private ClassFactory(SdkModule sdkModule) {
        this.sdkModule = sdkModule;
    }

    public static ClassFactory create(SdkModule sdkModule) {
        return new ClassFactory(sdkModule);
    }

    @Override
    public final Object get() {
        Class arg = sdkModule.getServiceClass();
        Preconditions.checkNotNull(arg, "Cannot return null from a non-@Nullable @Provides method");
        return arg;
    }
}
