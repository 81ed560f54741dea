package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

import lombok.AllArgsConstructor;

@AllArgsConstructor
final class FlagConsumer implements Consumer<Boolean> {

    private final RegistrationResult settings;

    @Override
    public void accept(Boolean status) {
        // Each emitted flag, true or false, goes straight to RegistrationResult.updateUnlocked.
        RegistrationResult.updateUnlocked(settings, status);
    }
}
