package com.mirovel.mobile.sdk.android.internal;

import sdk.client.mobile.api.android.callback.handler.CompletionHandle;

import io.reactivex.functions.Action;

final class CompleteRunnable implements Action {

    private final MobileAuthEnroller owner;
    private final CompletionHandle callback;

    public CompleteRunnable(MobileAuthEnroller owner, CompletionHandle callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Completion action; hands finishing the enrollment to MobileAuthEnroller with the stored
        // callback.
        MobileAuthEnroller.finishEnrollment(this.owner, this.callback);
    }
}
