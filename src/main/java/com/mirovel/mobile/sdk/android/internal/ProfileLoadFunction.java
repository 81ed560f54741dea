package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class ProfileLoadFunction implements Function {
    private final UserLoader client;

    public ProfileLoadFunction(UserLoader client) {
        this.client = client;
    }

    /**
     * Input must be a UserProfile, or the cast throws, before delegating to UserLoader.access$2100.
     */
    @Override
    public final Object apply(Object state) {
        return UserLoader.access$2100(client, (UserProfile) state);
    }
}
