package com.mirovel.mobile.sdk.android.internal;

import e.b.z;

/**
 * Source of the device Android ID, implemented by AndroidIdProvider.
 */
public interface AndroidIdSource {
    z<String> getAndroidId();
}
