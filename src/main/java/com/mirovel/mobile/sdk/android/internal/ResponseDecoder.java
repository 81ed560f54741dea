/*
 * RxJava mapping step that turns each emitted byte array into a String through
 * BytesStringCodec.bytesToString.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ResponseDecoder implements Function
{
    private final BytesStringCodec decoder;

    public ResponseDecoder(final BytesStringCodec decoder)
    {
        this.decoder = decoder;
    }

    @Override
    public final Object apply(final Object bytes)
    {
        return decoder.bytesToString((byte[]) bytes);
    }
}
