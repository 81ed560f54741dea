package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.a_2;

/**
 * Action that forwards to notifySuccess, which invokes the handler's stored CompletionCallback.
 */
final class FingerprintSuccessAction implements a_2
{

    private final FingerprintAuthenticationHandler handler;

    public FingerprintSuccessAction(FingerprintAuthenticationHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public final void run()
    {
        FingerprintAuthenticationHandler.notifySuccess(this.handler);
    }
}
