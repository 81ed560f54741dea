/*
 * Rx consumer that, for each ProgressListener it receives, calls onProgress with the
 * CustomRegistrationCallback fixed at construction. The received listener is the one notified.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.listener.ProgressListener;
import com.mirovel.mobile.sdk.android.handlers.request.callback.CustomRegistrationCallback;

import io.reactivex.functions.Consumer;

import lombok.AllArgsConstructor;

@AllArgsConstructor
final class ListenerCallback implements Consumer<ProgressListener> {

    private final CustomRegistrationCallback listener;

    @Override
    public void accept(ProgressListener callback) {
        callback.onProgress(listener);
    }
}
