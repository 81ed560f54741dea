package com.mirovel.mobile.sdk.android.internal;

import app.callback.listener.ProgressListener;
import com.mirovel.mobile.sdk.android.handlers.request.callback.CustomRegistrationCallback;

import io.reactivex.functions.Consumer;

/**
 * Hands the one record fixed at construction to every listener passed in.
 */
final class ListenerCallback implements Consumer<ProgressListener> {

    private final CustomRegistrationCallback listener;

    ListenerCallback(final CustomRegistrationCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(ProgressListener callback) {
        callback.onProgress(listener);
    }
}
