/*
 * Single source that, on subscription, builds a UserProfile from the stored string and emits it,
 * or emits an OperationErrorException coded 9003 when construction throws.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class KeyEmitter implements SingleOnSubscribe {


    private final String encodedKey;

    public KeyEmitter(String encodedKey) {
        this.encodedKey = encodedKey;

    }

    @Override
    public final void subscribe(SingleEmitter userProfileEmitter) {
        String profileId = encodedKey;
        // Any exception from the UserProfile constructor is reported as 9003, with the
        // profile-removed message and the original exception as cause, so subscribers receive one
        // error type.
        try {
            final UserProfile key = new UserProfile(profileId);
            userProfileEmitter.onSuccess(key);
        } catch (Exception e) {
            final ErrorMessageBuilder userProfileError = new ErrorMessageBuilder(9003) //
                    .setMessage(ErrorMessages.MOBILE_AUTHENTICATION_PROFILE_REMOVED_MESSAGE) //
                    .setCause(e);
            userProfileEmitter.onError(new OperationErrorException(userProfileError));
        }
    }

}
