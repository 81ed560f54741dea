package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.SessionRecord;

import io.reactivex.functions.Consumer;

/**
 * Sends a registration failure to MobileAuthEnroller.handleError together with the captured
 * session record.
 */
final class RegistrationErrorConsumer implements Consumer {
    private final MobileAuthEnroller mobileAuthEnroller;
    private final SessionRecord sessionRecord;

    public RegistrationErrorConsumer(MobileAuthEnroller mobileAuthEnroller, SessionRecord sessionRecord) {
        this.mobileAuthEnroller = mobileAuthEnroller;
        this.sessionRecord = sessionRecord;
    }

    @Override
    public final void accept(Object argumentProvider) {
        // Throws ClassCastException if the value is not a Throwable.
        MobileAuthEnroller.handleError(mobileAuthEnroller, sessionRecord, (Throwable) argumentProvider);
    }
}
