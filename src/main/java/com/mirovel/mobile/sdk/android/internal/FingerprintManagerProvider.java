package com.mirovel.mobile.sdk.android.internal;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import d.c.b_2;
import d.c.d_2;

public final class FingerprintManagerProvider implements b_2 {

    private final SdkModule module;

    private FingerprintManagerProvider(SdkModule module) {
        this.module = module;
    }

    public static FingerprintManagerProvider create(SdkModule module) {
        return new FingerprintManagerProvider(module);
    }

    @Override
    public Object get() {
        // A new FingerprintManagerCompat is requested from the module on every get call. The
        // module builds it from its context.
        FingerprintManagerCompat fingerprintManager = module.createFingerprintManager();
        d_2.c(fingerprintManager, "Cannot return null from a non-@Nullable @Provides method");
        return fingerprintManager;
    }
}
