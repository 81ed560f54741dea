package com.mirovel.mobile.sdk.android.internal;

import app.callback.s;
import app.callback.error.u;
import c.c.a.a.a.d.g.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Set;

/**
 * Wraps a callback so that onDone runs before the wrapped delegate is told of the outcome.
 */
public final class CallbackDelegate implements s {
    public static final Companion Companion = new Companion();
    private final s delegate;
    private final Function0<Unit> onDone;

    public CallbackDelegate(s delegate, Function0<Unit> onDone) {
        this.delegate = delegate;
        this.onDone = onDone;
    }

    @Override
    public final void onError(u error) {
        // onDone runs first. If it throws, the delegate never receives the error.
        this.onDone.invoke();
        this.delegate.onError(error);
    }

    @Override
    public final void onSuccess(Set<e_2> items) {
        // Same order as onError: onDone runs first, then the items are forwarded unchanged.
        this.onDone.invoke();
        this.delegate.onSuccess(items);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
