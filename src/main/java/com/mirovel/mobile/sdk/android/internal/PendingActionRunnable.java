/*
 * RxJava Action, so the enrollment step happens only when a chain calls run, and again on each
 * further call.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.OtpRequestHandler;

import io.reactivex.functions.Action;

/**
 * Defers enrollment: the owner, request and profile captured at construction go to
 * MobileAuthEnroller.finishEnrollment when run.
 */
final class PendingActionRunnable implements Action {
    /**
     * The three references are held, not copied. Their state at the moment run is called is what
     * finishEnrollment sees.
     */
    private final MobileAuthEnroller owner;
    private final TransactionResponse2 request;
    private final OtpRequestHandler profile;

    public PendingActionRunnable(MobileAuthEnroller owner, TransactionResponse2 request, OtpRequestHandler profile) {
        this.owner = owner;
        this.request = request;
        this.profile = profile;
    }

    @Override
    public final void run() {
        // Action.run may throw, so any exception from finishEnrollment passes straight to the
        // chain that invoked it.
        MobileAuthEnroller.finishEnrollment(this.owner, this.request, this.profile);
    }
}
