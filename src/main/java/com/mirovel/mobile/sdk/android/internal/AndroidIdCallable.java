/*
 * Reads the device's ANDROID_ID secure setting through a ContentResolver. The read is deferred
 * until call() runs, so the caller chooses the thread.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;
import android.provider.Settings;

import java.util.concurrent.Callable;

final class AndroidIdCallable implements Callable {
    private final ContentResolver resolver;

    public AndroidIdCallable(ContentResolver contentResolver) {
        this.resolver = contentResolver;
    }

    @Override
    public final Object call() {
        // Settings.Secure.getString returns null when the setting is absent.
        return Settings.Secure.getString(this.resolver, "android_id");
    }
}
