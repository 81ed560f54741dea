package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;

import e.b.n0.a_2;
import e.b.z;

public final class AndroidIdProvider implements AndroidIdSource {
    private final z<String> androidId;

    @Override
    public final z<String> getAndroidId() {
        return this.androidId;
    }

    /**
     * The chain is built once here, so every caller of getAndroidId receives the same instance.
     */
    public AndroidIdProvider(ContentResolver contentResolver) {
        this.androidId = z.u(new AndroidIdCallable(contentResolver)).G(a_2.a()).g();
    }
}
