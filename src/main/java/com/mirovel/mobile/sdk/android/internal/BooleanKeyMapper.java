/*
 * RxJava Function that passes a Boolean result, together with the captured store, pending request
 * and key, to UserProfileStore.access$2200 and returns its value.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class BooleanKeyMapper implements Function {

    private final String key;
    private final UserProfileStore store;
    private final PendingRequest callback;

    public BooleanKeyMapper(UserProfileStore instance, PendingRequest entityCallback, String eventKey) {
        this.store = instance;
        this.callback = entityCallback;
        this.key = eventKey;
    }

    @Override
    public Object apply(Object result) {
        // A non-Boolean input throws ClassCastException before the store is called.
        return UserProfileStore.access$2200(store, callback, key, (Boolean) result);
    }
}
