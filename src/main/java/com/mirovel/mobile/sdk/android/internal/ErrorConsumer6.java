/*
 * Error consumer for an Rx subscription: it casts the failure to Throwable and forwards it through
 * FingerprintAuthenticationHandler.notifyError with the handler given at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

/**
 * Hands a failure of the fingerprint deregistration to the handler's stored callback.
 */
final class ErrorConsumer6 implements Consumer {

    private final FingerprintAuthenticationHandler handler;

    ErrorConsumer6(final FingerprintAuthenticationHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(final Object throwable) {
        FingerprintAuthenticationHandler.notifyError(this.handler, (Throwable) throwable);
    }
}
