/*
 * Maps a string to itself for the default profile and, for any other profile, appends an
 * underscore and the profile id.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class SuffixMapper implements Function
{

    private final UserProfile profile;

    public SuffixMapper(UserProfile profile)
    {
        this.profile = profile;
    }

    @Override
    public final Object apply(Object t)
    {
        String value = (String) t;
        // For a non-default profile with id p1, key becomes key_p1. A null input or a null profile
        // id on a non-default profile throws NullPointerException from concat.
        return !this.profile.isDefault() ? value.concat("_").concat(this.profile.getProfileId()) : value;
    }
}
