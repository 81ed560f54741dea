package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class PinOrFingerprintAction implements Function {
    private final AuthenticatorRegistrar4 target;
    private final UserProfile event;

    public PinOrFingerprintAction(AuthenticatorRegistrar4 target, UserProfile event) {
        this.target = target;
        this.event = event;
    }

    @Override
    public final Object apply(Object obj) {
        Authenticator authenticator = (Authenticator) obj;
        // Type and name must both match. For example, type 1 named PIN matches neither branch and
        // yields b_2.i().
        if (0 == authenticator.getType() && "PIN".equals(authenticator.getName())) {
            return Completable.fromAction(new AuthenticatorAction(this.target, this.event));
        } else if (1 == authenticator.getType() && "Fingerprint".equals(authenticator.getName())) {
            return Completable.fromAction(new RegistrationRunnable2(this.target, this.event));
        } else {
            return Completable.complete();
        }
    }
}
