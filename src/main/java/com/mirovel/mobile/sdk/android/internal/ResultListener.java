/*
 * EntityCallback wrapper that runs the onFinished hook before forwarding each success or error to
 * the wrapped callback.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.EntityCallback;
import app.callback.error.CancelError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultListener implements EntityCallback {
    public static final Companion Companion = new Companion((byte) 0);
    private final EntityCallback delegate;
    private final Function0<Unit> onFinished;

    public final void onError(final CancelError error) {
        // The hook runs first, so its effects are visible inside the delegate's callback; if the
        // hook throws, the delegate is not called.
        this.onFinished.invoke();
        this.delegate.onError(error);
    }

    public final void onSuccess(final UserProfile entity) {
        this.onFinished.invoke();
        this.delegate.onSuccess(entity);
    }

    public ResultListener(final EntityCallback delegate, final Function0<Unit> onFinished) {
        this.delegate = delegate;
        this.onFinished = onFinished;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores its byte argument and only calls the private constructor; Companion holds no
         * state.
         */
        public Companion(byte marker) {
            this();
        }
    }
}
