package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;
import e.b.q;

/**
 * Input must be a Boolean. A null input fails on unboxing with a NullPointerException.
 */
final class ConditionalJustMapper implements o{

    private final Authenticator value;

    public ConditionalJustMapper(Authenticator value) {
        this.value = value;
    }

    @Override
    public Object apply(Object object) {
        final Authenticator value = this.value;

        if ((Boolean)object){
            return q.just(value);
        } else {
            return q.empty();
        }
    }
}
