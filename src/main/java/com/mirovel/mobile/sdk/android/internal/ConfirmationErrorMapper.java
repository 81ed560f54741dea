/*
 * Maps a Boolean confirmation to a Completable. True gives an already completed Completable. False
 * gives one failing with a DeviceError that carries code 9003 and the profile-removed registration
 * message.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.DeviceError;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class ConfirmationErrorMapper implements Function {
    public static final ConfirmationErrorMapper INSTANCE = new ConfirmationErrorMapper();

    public ConfirmationErrorMapper() {
    }

    @Override
    public final Object apply(Object confirmed) {
        return ((Boolean) confirmed).booleanValue() ? Completable.complete() : Completable.error(new DeviceError((new ErrorBuilder(9003)).setMessage(ErrorMessages.AUTHENTICATOR_REGISTRATION_PROFILE_REMOVED_MESSAGE)));
    }
}
