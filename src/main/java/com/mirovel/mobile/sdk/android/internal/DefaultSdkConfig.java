/*
 * An empty subclass of HandshakeException, giving a distinct type with no added fields or
 * behavior.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class DefaultSdkConfig extends HandshakeException {
}
