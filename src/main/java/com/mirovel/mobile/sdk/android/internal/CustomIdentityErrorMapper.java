/*
 * RxJava function that casts each input to UserProfile and returns the result of
 * UserSessionManager.mapProfile for it and the captured service.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class CustomIdentityErrorMapper implements Function
{

    private final UserSessionManager service;

    public CustomIdentityErrorMapper(UserSessionManager service)
    {
        this.service = service;
    }

    @Override
    public final Object apply(Object userProfile)
    {
        return UserSessionManager.mapProfile(this.service, (UserProfile) userProfile);
    }
}
