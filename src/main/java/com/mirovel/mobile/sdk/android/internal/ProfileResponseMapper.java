/*
 * Adapts a UserProfile emitted in an RxJava chain into the result of the interactor's static
 * loadUserAuthenticators, passing the captured interactor along. Any other element type fails the
 * cast with ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

final class ProfileResponseMapper implements Function {
    private final AuthenticatorInteractor interactor;

    public ProfileResponseMapper(AuthenticatorInteractor authenticatorInteractor) {
        this.interactor = authenticatorInteractor;
    }

    @Override // e.b.i0.o
    public final Object apply(Object response) {
        return AuthenticatorInteractor.loadUserAuthenticators(this.interactor, (UserProfile) response);
    }
}
