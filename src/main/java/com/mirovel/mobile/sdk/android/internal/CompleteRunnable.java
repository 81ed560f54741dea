/*
 * RxJava Action that takes no arguments: the enroller and OTP request handler it needs are
 * captured at construction and handed to the static MobileAuthEnroller.onEnrollmentSuccess when
 * the action runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.OtpRequestHandler;

import io.reactivex.functions.Action;

final class CompleteRunnable implements Action {

    private final MobileAuthEnroller owner;
    private final OtpRequestHandler callback;

    public CompleteRunnable(MobileAuthEnroller owner, OtpRequestHandler callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Completion action; reports the finished enrollment through MobileAuthEnroller with the stored
        // callback.
        MobileAuthEnroller.onEnrollmentSuccess(this.owner, this.callback);
    }
}
