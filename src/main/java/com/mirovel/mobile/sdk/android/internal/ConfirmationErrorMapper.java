package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.DeviceError;

import e.b.b_2;
import e.b.i0.o;

final class ConfirmationErrorMapper implements o {
    public static final ConfirmationErrorMapper INSTANCE = new ConfirmationErrorMapper();

    public ConfirmationErrorMapper() {
    }

    @Override
    public final Object apply(Object confirmed) {
        // A false confirmation becomes a DeviceError with code 9003. A null input throws on
        // unboxing.
        return ((Boolean) confirmed).booleanValue() ? b_2.i() : b_2.q(new DeviceError((new ErrorBuilder(9003)).setMessage(ErrorMessages.CONFIRMATION_FAILED)));
    }
}
