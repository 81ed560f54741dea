package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.g_2;

 final class ErrorCallbackConsumer implements g_2 {
    private final AuthenticatorRegistration.Callback2 callback;

    private final FingerprintAuthenticator3 authenticator;

    public ErrorCallbackConsumer(FingerprintAuthenticator3 authenticator, AuthenticatorRegistration.Callback2 callback) {
        this.authenticator = authenticator;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        // Only the callback reaches reportError. The argument is cast to Throwable, so any other
        // type throws ClassCastException.
        FingerprintAuthenticator3.reportError(this.callback, (Throwable) o);
    }

}
