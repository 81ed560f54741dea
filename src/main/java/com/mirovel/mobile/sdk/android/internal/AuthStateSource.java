/*
 * Builds one Single from IntegrityChecker.check, passed through ReplayTransformer and subscribed
 * on the computation scheduler; getObservable returns that same instance every time.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

public final class AuthStateSource {

    private final Single<Boolean> observable;

    public AuthStateSource(IntegrityChecker integrityChecker) {
        this.observable = integrityChecker.check()
            .compose(new ReplayTransformer<>())
            .subscribeOn(Schedulers.computation());
    }

    Single<Boolean> getObservable() {
        return observable;
    }
}
