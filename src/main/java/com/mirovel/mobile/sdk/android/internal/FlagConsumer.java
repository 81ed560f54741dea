package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.g_2;

import lombok.AllArgsConstructor;

@AllArgsConstructor
final class FlagConsumer implements g_2<Boolean> {

    private final RegistrationResult settings;

    @Override
    public void accept(Boolean status) {
        // Each emitted flag, true or false, goes straight to the alert method.
        settings.showRegistrationRemovalAlert(status);
    }
}
