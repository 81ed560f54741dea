/*
 * Turns a Boolean into an Observable that emits the captured Authenticator once when true and
 * completes empty when false. A null input throws on unboxing.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

final class ConditionalJustMapper implements Function{

    private final Authenticator value;

    public ConditionalJustMapper(Authenticator value) {
        this.value = value;
    }

    @Override
    public Object apply(Object object) {
        final Authenticator value = this.value;

        if ((Boolean)object){
            return Observable.just(value);
        } else {
            return Observable.empty();
        }
    }
}
