/*
 * Stateless reactive mapping step that pulls the registration action out of a custom
 * authenticator, so later steps either receive it or fail with a clear error.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.listener.ProgressListener;
import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.NoSuchElementException;

final class CustomAuthActionMapper2 implements Function {

    /**
     * Shared instance; the class keeps no state, so one object serves every stream.
     */
    public static final CustomAuthActionMapper2 INSTANCE = new CustomAuthActionMapper2();

    public CustomAuthActionMapper2() {}

    @Override
    public final Object apply(Object t) {
        MirovelCustomAuthenticator holder = (MirovelCustomAuthenticator) t;
        ProgressListener listener = holder.getRegistrationAction();
        // A missing action becomes an error Single, which goes to the subscriber's error path and
        // stops the chain rather than passing null downstream.
        if (listener == null) {
            return Single.error(new NoSuchElementException("Missing MirovelCustomAuthRegistrationAction implementation"));
        }
        else {
            return Single.just(listener);
        }
    }
}
