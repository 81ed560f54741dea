package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

/**
 * Casts the emitted value to String and passes it, with the captured profile, to
 * TokenRequestService.sendRequest.
 */
final class ProfileFetchFunction implements Function {
    private final TokenRequestService manager;
    private final UserProfile userProfile;

    public ProfileFetchFunction(TokenRequestService manager, UserProfile userProfile) {
        this.manager = manager;
        this.userProfile = userProfile;
    }

    @Override
    public final Object apply(Object obj) {
        return TokenRequestService.sendRequest(this.manager, this.userProfile, (String) obj);
    }
}
