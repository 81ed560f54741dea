package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationFingerprintRequestHandler;

import io.reactivex.functions.Consumer;

/**
 * Error consumer that passes the emitted Throwable to
 * FingerprintAuthenticator3.handleTokenError. The captured authenticator, transaction
 * response, callback and listener go with it. The emitted value must be a Throwable, or the cast
 * throws.
 */
final class FailureHandler implements Consumer {
    private final FingerprintAuthenticator3 handler;
    private final TransactionResponse2 context;
    private final MobileAuthenticationFingerprintRequestHandler callback;
    private final Authenticator2.Callback2 listener;

    public FailureHandler(FingerprintAuthenticator3 handler, TransactionResponse2 context, MobileAuthenticationFingerprintRequestHandler callback, Authenticator2.Callback2 listener) {
        this.handler = handler;
        this.context = context;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final void accept(Object obj) {
        FingerprintAuthenticator3.handleTokenError(this.handler, this.context, this.callback, this.listener, (Throwable) obj);
    }
}
