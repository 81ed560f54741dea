/*
 * Checked exception for handshake failures, with a fixed message and an optional cause.
 */
package com.mirovel.mobile.sdk.android.internal;

public class HandshakeException extends Exception {

  public HandshakeException() {
    super("Failed to perform a handshake");
  }

  public HandshakeException(Throwable th) {
    super("Failed to perform a handshake", th);
  }
}
