package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

/**
 * Casts the emitted value to Boolean and passes it to DeregisterUseCase.access$2100.
 */
final class BooleanMapper4 implements Function {
    private final DeregisterUseCase manager;

    public BooleanMapper4(DeregisterUseCase manager) {
        this.manager = manager;
    }

    @Override
    public final Object apply(Object obj) {
        return DeregisterUseCase.access$2100(this.manager, (Boolean) obj);
    }
}
