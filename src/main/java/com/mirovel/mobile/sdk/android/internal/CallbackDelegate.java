/*
 * ItemSetCallback wrapper that runs an onDone hook and then forwards either outcome, the error or
 * the set of profiles, to the wrapped callback.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.ItemSetCallback;
import app.callback.error.GeneralError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Set;

public final class CallbackDelegate implements ItemSetCallback {
    public static final Companion Companion = new Companion();
    private final ItemSetCallback delegate;
    private final Function0<Unit> onDone;

    public CallbackDelegate(ItemSetCallback delegate, Function0<Unit> onDone) {
        this.delegate = delegate;
        this.onDone = onDone;
    }

    @Override
    public final void onError(GeneralError error) {
        // onDone runs first on both paths, so its work is done before the caller reacts; if onDone
        // throws, the delegate is never notified.
        this.onDone.invoke();
        this.delegate.onError(error);
    }

    @Override
    public final void onSuccess(Set<UserProfile> items) {
        this.onDone.invoke();
        this.delegate.onSuccess(items);
    }

    /**
     * Has no members, and the private constructor leaves the static Companion field as its only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
