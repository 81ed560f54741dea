/*
 * A Consumer that casts each value to ClientValidationResponse and stores it through
 * ClientConfigProvider.storeClientConfig on the captured provider.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

final class ResultConsumer2 implements Consumer {
    private final ClientConfigProvider provider;

    public ResultConsumer2(ClientConfigProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void accept(Object value) { ClientConfigProvider.storeClientConfig(this.provider, (ClientValidationResponse) value); }
}
