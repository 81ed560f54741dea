/*
 * RxJava Action that ends the PIN authentication prompt and then reports a PinError to the
 * completion callback. The error is built from code 9003 and a fixed message saying the account
 * was deregistered and its local data removed after too many wrong PINs.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.SimpleCompletionCallback;
import app.callback.error.PinError;
import com.mirovel.mobile.sdk.android.handlers.request.PinAuthenticationRequestHandler;

import io.reactivex.functions.Action;

final class DeregisterErrorTask implements Action {

    private final PinAuthenticationRequestHandler storage;
    private final SimpleCompletionCallback errorCallback;

    public DeregisterErrorTask(PinAuthenticationRequestHandler storage, SimpleCompletionCallback errorCallback) {
        this.storage = storage;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void run() {
        PinAuthenticationRequestHandler secureStorage = this.storage;
        SimpleCompletionCallback callback = this.errorCallback;

        // The PIN prompt is finished before the error is delivered.
        secureStorage.finishAuthentication();
        // This class only ever delivers this error to the callback, and only after the prompt has
        // already been finished; it never calls onSuccess.
        callback.onError(new PinError(new ErrorBuilderForEvent(9003)
            .setMessage("The user account is deregistered from the device. The user supplied the wrong PIN for too many times. "
                + "All local data associated with the user profile has been removed.")));
    }
}
