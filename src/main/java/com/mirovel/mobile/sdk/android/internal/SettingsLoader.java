package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

import lombok.AllArgsConstructor;

/**
 * RegistrationResult.isUnlocked runs only when call is invoked, not at construction.
 */
@AllArgsConstructor
final class SettingsLoader implements Callable<Boolean> {

    private final RegistrationResult owner;

    @Override
    public Boolean call() {
        return RegistrationResult.isUnlocked(owner);
    }
}
