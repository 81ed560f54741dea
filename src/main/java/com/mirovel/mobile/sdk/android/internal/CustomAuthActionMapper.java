/*
 * Maps a MirovelCustomAuthenticator to a Single that emits its authentication action, a
 * KeyFailureListener.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.listener.KeyFailureListener;
import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.NoSuchElementException;

final class CustomAuthActionMapper implements Function {
    public static final CustomAuthActionMapper INSTANCE = new CustomAuthActionMapper();

    public CustomAuthActionMapper() {
    }

    @Override
    public final Object apply(Object holder) {
        KeyFailureListener action = ((MirovelCustomAuthenticator) holder).getAuthenticationAction();
        // A missing action becomes a failing Single rather than Single.just(null), which RxJava
        // rejects with a NullPointerException. The stream therefore reports the absence as an
        // error.
        return action == null ? Single.error(new NoSuchElementException("Missing MirovelCustomAuthAuthenticationAction implementation")) : Single.just(action);
    }
}
