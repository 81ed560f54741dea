/*
 * An error consumer for device deregistration. It maps each Throwable with ErrorMapper4.mapError
 * and reports the mapped error to the callback's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.DualResultCallback;

import io.reactivex.functions.Consumer;

final class ErrorReturnConsumer<T> implements Consumer<Throwable> {
    private DeviceRegistrationManager owner;
    private DualResultCallback callback;

    ErrorReturnConsumer(DeviceRegistrationManager deviceRegistrationManager, DualResultCallback dualResultCallback) {
        owner = deviceRegistrationManager;
        callback = dualResultCallback;
    }

    @Override
    public final void accept(final Throwable throwable) {
        final DualResultCallback callback = this.callback;
        DeviceRegistrationManager.getErrorMapper(this.owner);
        // The mapping matches DeregistrationErrorConsumer, so registration and deregistration
        // failures reach callers in the same form.
        callback.onError(ErrorMapper4.mapError(throwable));
    }
}
