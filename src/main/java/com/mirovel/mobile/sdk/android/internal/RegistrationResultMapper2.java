/*
 * Reactive mapping step that turns a zipped Pair into a MobileAuthRequest using the captured
 * repository, user id and scope.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class RegistrationResultMapper2 implements Function {

    private final DeviceRegistrationRepository client;
    private final String userId;
    private final String scope;

    public RegistrationResultMapper2(DeviceRegistrationRepository client, String userId, String scope) {
        this.client = client;
        this.userId = userId;
        this.scope = scope;
    }

    @Override
    public final Object apply(Object t) {
        // The input must be the Pair from PairCombiner, with the identifier first and the
        // ChallengeResponse second.
        return DeviceRegistrationRepository.createRegistrationRequest(client, userId, scope, (Pair) t);
    }
}
