/*
 * RxJava Function that casts each emitted value to UserProfile and hands it, with the stored
 * repository, to AuthenticatedUserRepository.checkProfileConfig, returning that result.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class KeyCreationMapper implements Function
{
    private final AuthenticatedUserRepository owner;

    public KeyCreationMapper(final AuthenticatedUserRepository owner)
    {
        this.owner = owner;
    }

    @Override
    public final Object apply(final Object o) {
        return AuthenticatedUserRepository.checkProfileConfig(this.owner, (UserProfile)o);
    }
}
