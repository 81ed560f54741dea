/*
 * Dagger factory that calls SdkModule.createFingerprintManager on every get call. Each call wraps
 * the module's context with FingerprintManagerCompat.from, so callers do not share one manager
 * through this factory.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FingerprintManagerProvider implements Factory {

    private final SdkModule module;

    private FingerprintManagerProvider(SdkModule module) {
        this.module = module;
    }

    public static FingerprintManagerProvider create(SdkModule module) {
        return new FingerprintManagerProvider(module);
    }

    @Override
    public Object get() {
        FingerprintManagerCompat fingerprintManager = module.createFingerprintManager();
        // If the module returns null, this throws NullPointerException instead of injecting null.
        Preconditions.checkNotNull(fingerprintManager, "Cannot return null from a non-@Nullable @Provides method");
        return fingerprintManager;
    }
}
