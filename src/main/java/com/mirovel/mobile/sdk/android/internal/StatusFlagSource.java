package com.mirovel.mobile.sdk.android.internal;

import e.b.n0.a_2;
import e.b.z;

/**
 * Combines three state sources into one flag.
 */
public final class StatusFlagSource
{
    private final z<Boolean> flag;

    public StatusFlagSource(final BooleanStateProvider stateProvider)
    {
        z<Boolean> fingerprintStatus = stateProvider.isFingerprintEnabled();
        z<Boolean> deviceProtection = stateProvider.isEnrolled();
        z<Boolean> pinStatus = stateProvider.isPinEnabled();
        // The chain is built once, so every getFlag call returns the same instance.
        this.flag = z.M(fingerprintStatus, deviceProtection, pinStatus, AnyTrueCombiner.INSTANCE)
                .g()
                .q(new BooleanFallbackFunction(stateProvider))
                .h(new ReplayTransformer<Boolean>())
                .G(a_2.a());
    }

    public final z<Boolean> getFlag()
    {
        return flag;
    }
}
