package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * The unlocked flag is read only when call is invoked, not at construction.
 */
final class SettingsLoader implements Callable<Boolean> {

    private final RegistrationResult owner;

    SettingsLoader(final RegistrationResult owner) {
        this.owner = owner;
    }

    @Override
    public Boolean call() {
        return RegistrationResult.isUnlocked(owner);
    }
}
