package com.mirovel.mobile.sdk.android.internal;

import app.sdk.mobile.client.api.model.entity.UserProfile;

import e.b.i0.o;

final class ProfileLoadFunction implements o {
    private final UserLoader client;

    public ProfileLoadFunction(UserLoader client) {
        this.client = client;
    }

    /**
     * Input must be a UserProfile, or the cast throws, before delegating to UserLoader.loadUser.
     */
    @Override
    public final Object apply(Object state) {
        return UserLoader.loadUser(client, (UserProfile) state);
    }
}
