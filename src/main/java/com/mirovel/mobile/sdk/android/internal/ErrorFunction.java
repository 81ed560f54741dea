/*
 * RxJava error-recovery adapter: apply casts its input to Throwable and returns an error Single
 * holding that throwable after the repository's registrationErrors mapper has mapped it.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ErrorFunction implements Function {
    private final MobileAuthRepository repository;

    public ErrorFunction(MobileAuthRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object throwable) {
        return MobileAuthRepository.access$2200(this.repository, (Throwable) throwable);
    }
}
