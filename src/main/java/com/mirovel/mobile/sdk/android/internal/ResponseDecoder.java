package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

final class ResponseDecoder implements o
{
    private final BytesStringCodec decoder;

    public ResponseDecoder(final BytesStringCodec decoder)
    {
        this.decoder = decoder;
    }

    /**
     * The input must be a byte array, or the cast throws.
     */
    @Override
    public final Object apply(final Object bytes)
    {
        return decoder.bytesToString((byte[]) bytes);
    }
}
