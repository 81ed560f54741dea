/*
 * An error consumer for device registration streams. It maps each Throwable with the static
 * ErrorMapper4.mapError and passes the result to the callback's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.DualResultCallback;

import io.reactivex.functions.Consumer;

final class DeregistrationErrorConsumer<T> implements Consumer<Throwable> {
    private DeviceRegistrationManager owner;
    private DualResultCallback callback;

    DeregistrationErrorConsumer(final DeviceRegistrationManager deviceRegistrationManager, DualResultCallback dualResultCallback) {
        owner = deviceRegistrationManager;
        callback = dualResultCallback;
    }

    @Override
    public final void accept(final Throwable throwable) {
        final DualResultCallback callback = this.callback;
        DeviceRegistrationManager.getErrorMapper(this.owner);
        // Each error reaches the callback on whatever thread the stream delivers it. In the flows
        // built by DeviceRegistrationManager, that is the main thread.
        callback.onError(ErrorMapper4.mapError(throwable));
    }
}
