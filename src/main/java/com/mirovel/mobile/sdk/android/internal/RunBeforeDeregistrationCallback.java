/*
 * Wraps an ActionCallback so that a given action always runs before the result is forwarded. Both
 * onSuccess and onError invoke beforeAction first. They then pass the call on to the delegate,
 * handing on the same FingerprintError on failure.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.ActionCallback;
import app.callback.error.FingerprintError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunBeforeDeregistrationCallback implements ActionCallback
{

    /**
     * Created once at class load.
     */
    public static final ConstructorMarker MARKER;
    private final Function0<Unit> beforeAction;
    private final ActionCallback delegate;

    static {
        MARKER = new ConstructorMarker((byte)0);
    }

    public RunBeforeDeregistrationCallback(final ActionCallback delegate, final Function0<Unit> beforeAction) {
        this.delegate = delegate;
        this.beforeAction = beforeAction;
    }

    public final void onError(final FingerprintError fingerprintError) {
        // If beforeAction throws, the delegate is never notified of the error.
        this.beforeAction.invoke();
        this.delegate.onError(fingerprintError);
    }

    public final void onSuccess() {
        // Same ordering on success: a throw from beforeAction keeps onSuccess from reaching the
        // delegate.
        this.beforeAction.invoke();
        this.delegate.onSuccess();
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(final byte b) {
            this();
        }
    }
}
