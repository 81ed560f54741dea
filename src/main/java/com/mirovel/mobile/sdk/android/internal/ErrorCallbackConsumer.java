package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

 final class ErrorCallbackConsumer implements Consumer {
    private final Authenticator2.Callback2 callback;

    private final FingerprintAuthenticator3 authenticator;

    public ErrorCallbackConsumer(FingerprintAuthenticator3 authenticator, Authenticator2.Callback2 callback) {
        this.authenticator = authenticator;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        // Only the callback reaches notifyError. The argument is cast to Throwable, so any other
        // type throws ClassCastException.
        FingerprintAuthenticator3.notifyError(this.callback, (Throwable) o);
    }

}
