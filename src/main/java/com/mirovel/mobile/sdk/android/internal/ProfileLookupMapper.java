/*
 * RxJava function that casts each input to UserProfile and returns the result of
 * UserSessionManager.lookupProfile for it, using the captured service and the profile id fixed at
 * construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class ProfileLookupMapper implements Function
{

    private final UserSessionManager service;
    private final String profileId;

    public ProfileLookupMapper(UserSessionManager service, String profileId)
    {
        this.service = service;
        this.profileId = profileId;
    }

    @Override
    public final Object apply(Object profile)
    {
        return UserSessionManager.lookupProfile(this.service, this.profileId, (UserProfile) profile);
    }
}
