/*
 * Mapping function that passes each PendingRequest to ConfigProvider2.savePgpKeys and emits what
 * that returns.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ResultMapper3 implements Function {
    private final ConfigProvider2 configProvider;

    public ResultMapper3(ConfigProvider2 configProvider2) {
        this.configProvider = configProvider2;
    }

    @Override
    public final Object apply(Object obj) {
        return this.configProvider.savePgpKeys((PendingRequest) obj);
    }
}
