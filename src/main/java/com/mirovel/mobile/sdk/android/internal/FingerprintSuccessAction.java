/*
 * RxJava action that runs when the fingerprint deregistration chain completes and calls the
 * handler's notifySuccess, which invokes the callback stored by the latest perform.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class FingerprintSuccessAction implements Action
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
