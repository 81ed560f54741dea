/*
 * Builds one shared Single that zips three checks from BooleanStateProvider through
 * AnyTrueCombiner, caches that result, and passes it through BooleanFallbackFunction and
 * ReplayTransformer.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

public final class StatusFlagSource
{
    private final Single<Boolean> flag;

    public StatusFlagSource(final BooleanStateProvider stateProvider)
    {
        Single<Boolean> fingerprintStatus = stateProvider.isFingerprintEnabled();
        Single<Boolean> deviceProtection = stateProvider.isEnrolled();
        Single<Boolean> pinStatus = stateProvider.isPinEnabled();
        // Because of cache, the three provider checks run at most once per instance. subscribeOn
        // starts that work on the computation scheduler.
        this.flag = Single.zip(fingerprintStatus, deviceProtection, pinStatus, AnyTrueCombiner.INSTANCE)
                .cache()
                .flatMap(new BooleanFallbackFunction(stateProvider))
                .compose(new ReplayTransformer<Boolean>())
                .subscribeOn(Schedulers.computation());
    }

    public final Single<Boolean> getFlag()
    {
        return flag;
    }
}
