package com.mirovel.mobile.sdk.android.internal;

import e.b.n0.a_2;
import e.b.z;

public final class AuthStateSource {

    private final z<Boolean> observable;

    public AuthStateSource(IntegrityChecker integrityChecker) {
        // Built once in the constructor, so every getObservable call returns this same stream.
        this.observable = integrityChecker.check()
            .h(new ReplayTransformer<>())
            .G(a_2.a());
    }

    z<Boolean> getObservable() {
        return observable;
    }
}
