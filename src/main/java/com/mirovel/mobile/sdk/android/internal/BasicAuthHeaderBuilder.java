/*
 * Builds an HTTP Basic Authorization value: it joins the client id and secret with a colon, turns
 * the pair into UTF-8 bytes and Base64-encodes them through the injected codec without line
 * wrapping.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class BasicAuthHeaderBuilder {

    private final ByteStringCodec base64Encoder;

    public BasicAuthHeaderBuilder(final ByteStringCodec base64Encoder) {
        this.base64Encoder = base64Encoder;
    }

    public final String fromCredentials(final OAuthClientCredentials credentials) {
        return this.buildBasicHeader(credentials.getClientId(), credentials.getClientSecret());
    }

    public final String buildBasicHeader(final String clientId, final String clientSecret) {
        final String credentials = clientId + ":" + clientSecret;
        return "Basic " + base64Encoder.encodeNoWrap(credentials.getBytes(CharsetConstants.utf8));
    }
}
