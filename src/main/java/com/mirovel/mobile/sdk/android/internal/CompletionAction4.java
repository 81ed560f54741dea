package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Action;

/**
 * Completion action that reports success for the captured UserProfile through the static
 * AuthenticationManager.executeForProfile.
 */
final class CompletionAction4 implements Action {
    private final AuthenticationManager handler;
    private final UserProfile result;

    public CompletionAction4(AuthenticationManager handler, UserProfile result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public final void run() {
        AuthenticationManager.executeForProfile(this.handler, result);
    }
}
