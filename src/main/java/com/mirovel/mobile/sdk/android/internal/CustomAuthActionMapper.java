package com.mirovel.mobile.sdk.android.internal;

import app.callback.listener.KeyFailureListener;
import com.mobilesdk.client.api.android.model.CustomAuthActionHolder;

import e.b.i0.o;
import e.b.z;

import java.util.NoSuchElementException;

final class CustomAuthActionMapper implements o {
    public static final CustomAuthActionMapper INSTANCE = new CustomAuthActionMapper();

    public CustomAuthActionMapper() {
    }

    @Override
    public final Object apply(Object holder) {
        KeyFailureListener action = ((CustomAuthActionHolder) holder).getAuthenticationAction();
        // A missing action becomes an error carrying NoSuchElementException, so null is never
        // emitted.
        return action == null ? z.n(new NoSuchElementException("Missing MirovelCustomAuthAuthenticationAction implementation")) : z.w(action);
    }
}
