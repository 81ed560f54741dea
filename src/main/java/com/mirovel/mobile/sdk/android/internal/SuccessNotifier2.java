/*
 * RxJava completion action that reports success to a PairResultCallback with the UserProfile and
 * CustomInfo captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.PairResultCallback;

import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Action;

final class SuccessNotifier2 implements Action {
    private final PairResultCallback listener;
    private final UserProfile key;
    private final CustomInfo result;

    public SuccessNotifier2(PairResultCallback listener, UserProfile key, CustomInfo result) {
        this.listener = listener;
        this.key = key;
        this.result = result;
    }

    public final void run() {
        // The stream supplies no values; the key and result given to the constructor are passed on
        // unchanged, even if null.
        this.listener.onSuccess(this.key, this.result);
    }
}
