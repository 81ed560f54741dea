/*
 * RxJava Function that routes an error to TokenRequestService.handleError with the captured
 * service and profile, and returns whatever that call returns.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class AuthErrorMapper implements Function {

    private final UserProfile requestId;
    private final TokenRequestService instance;

    public AuthErrorMapper(TokenRequestService instance, UserProfile tokenRequest) {
        this.instance = instance;
        this.requestId = tokenRequest;
    }

    @Override
    public Object apply(Object error) {
        // A non-Throwable input fails the cast with ClassCastException.
        return TokenRequestService.handleError(instance, requestId, (Throwable) error);
    }

}
