package com.mirovel.mobile.sdk.android.internal;

import app.callback.EntityCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Consumer;

/**
 * Success consumer that ignores the emitted value and reports the UserProfile captured at
 * construction through EntityCallback.onSuccess.
 */
final class SuccessConsumer2 implements Consumer {
    private final EntityCallback callback;
    private final UserProfile result;

    public SuccessConsumer2(EntityCallback callback, UserProfile result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void accept(Object obj) {
        // obj is never read, and a null profile is passed on as it is.
        this.callback.onSuccess(result);
    }
}
