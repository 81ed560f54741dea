/*
 * Binds an enroller and a session record at construction so a stream's error can be handed to the
 * static MobileAuthEnroller handler later.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.OtpRequestHandler;

import io.reactivex.functions.Consumer;

/**
 * Sends a registration failure to MobileAuthEnroller.onAuthenticationError together with the captured
 * session record.
 */
final class RegistrationErrorConsumer implements Consumer {
    private final MobileAuthEnroller mobileAuthEnroller;
    private final OtpRequestHandler sessionRecord;

    public RegistrationErrorConsumer(MobileAuthEnroller mobileAuthEnroller, OtpRequestHandler sessionRecord) {
        this.mobileAuthEnroller = mobileAuthEnroller;
        this.sessionRecord = sessionRecord;
    }

    @Override
    public final void accept(Object argumentProvider) {
        // The item is cast to Throwable, so this consumer fits only an error channel; any other
        // value throws ClassCastException.
        MobileAuthEnroller.onAuthenticationError(mobileAuthEnroller, sessionRecord, (Throwable) argumentProvider);
    }
}
