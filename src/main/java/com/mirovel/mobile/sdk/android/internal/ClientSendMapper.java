/*
 * Reactive flatMap step that turns each MobileAuthRequest into the repository's send-response call
 * and returns the resulting Single.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ClientSendMapper implements Function {

    private final DeviceRegistrationRepository owner;

    public ClientSendMapper(DeviceRegistrationRepository owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object t) {
        return DeviceRegistrationRepository.sendRegistrationResponse(owner, (MobileAuthRequest) t);
    }
}
