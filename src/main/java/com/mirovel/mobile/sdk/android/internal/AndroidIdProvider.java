/*
 * Exposes the ANDROID_ID as a Single that reads settings on the computation scheduler and replays
 * that one result to every subscriber.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

public final class AndroidIdProvider implements AndroidIdSource {
    private final Single<String> androidId;

    @Override
    public final Single<String> getAndroidId() {
        return this.androidId;
    }

    public AndroidIdProvider(ContentResolver contentResolver) {
        // cache() runs the lookup on first subscription only, and later subscribers receive the
        // same value or error without querying again.
        this.androidId = Single.fromCallable(new AndroidIdCallable(contentResolver)).subscribeOn(Schedulers.computation()).cache();
    }
}
