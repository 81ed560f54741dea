package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

final class FlagConsumer implements Consumer<Boolean> {

    private final RegistrationResult settings;

    FlagConsumer(final RegistrationResult settings) {
        this.settings = settings;
    }

    @Override
    public void accept(Boolean status) {
        // Each emitted flag, true or false, goes to the unlocked flag.
        RegistrationResult.updateUnlocked(settings, status);
    }
}
