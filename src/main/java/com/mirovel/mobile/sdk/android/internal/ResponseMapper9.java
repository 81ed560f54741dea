/*
 * RxJava mapping step that casts each emitted value to a Pair of strings and returns whatever
 * AuthenticatorStore.removePair gives for it.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class ResponseMapper9 implements Function
{
    private final AuthenticatorStore responseMapper;

    public ResponseMapper9(final AuthenticatorStore responseMapper)
    {
        this.responseMapper = responseMapper;
    }

    @Override
    public final Object apply(final Object pair)
    {
        // At run time the cast checks only the Pair type; the element types are not verified here.
        return responseMapper.removePair((Pair<String, String>) pair);
    }
}
