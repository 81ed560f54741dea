/*
 * Wraps a SimpleCompletionCallback so a supplied action runs first on either outcome. onSuccess
 * and onError each invoke beforeAction and then forward to the delegate, passing the same PinError
 * through on failure.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.SimpleCompletionCallback;
import app.callback.error.PinError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunBeforeRegistrationCallback implements SimpleCompletionCallback
{

    /**
     * Created once at class load.
     */
    public static final ConstructorMarker MARKER;
    private final Function0<Unit> beforeAction;
    private final SimpleCompletionCallback delegate;

    static {
        MARKER = new ConstructorMarker((byte)0);
    }

    public RunBeforeRegistrationCallback(final SimpleCompletionCallback delegate, final Function0<Unit> beforeAction) {
        this.delegate = delegate;
        this.beforeAction = beforeAction;
    }

    public final void onError(final PinError pinError) {
        // beforeAction runs before the delegate, so a throw here keeps the error from reaching it.
        this.beforeAction.invoke();
        this.delegate.onError(pinError);
    }

    public final void onSuccess() {
        // Success follows the same order: a failing beforeAction stops the delegate's onSuccess.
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
