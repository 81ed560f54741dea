/*
 * Supplies the device ANDROID_ID as an RxJava Single.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Single;

public interface AndroidIdSource {
    Single<String> getAndroidId();
}
