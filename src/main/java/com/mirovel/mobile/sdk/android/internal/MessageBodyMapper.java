package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

import i.f.h.y;

final class MessageBodyMapper implements o {

    public final static MessageBodyMapper INSTANCE = new MessageBodyMapper();

    @Override
    public final Object apply(final Object value) {
        // Any value that is not a y fails with ClassCastException.
        return ((y) value).i();
    }
}
