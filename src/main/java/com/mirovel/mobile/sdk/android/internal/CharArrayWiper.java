/*
 * RxJava Consumer that ignores the value it receives, tells the PIN request handler that
 * authentication has finished, and then overwrites the held char array with zero characters so the
 * secret does not stay in memory. A null array is skipped, and the handler is still told that
 * authentication has finished.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.PinAuthenticationRequestHandler;

import io.reactivex.functions.Consumer;

import java.util.Arrays;

final class CharArrayWiper implements Consumer {

  private final DefaultAuthenticationHandler userClient;

  private final PinAuthenticationRequestHandler closeable;

  private final char[] secret;

  public CharArrayWiper(final DefaultAuthenticationHandler userClient, final PinAuthenticationRequestHandler closeable, final char[] secret) {
    this.userClient = userClient;
    this.closeable = closeable;
    this.secret = secret;
  }

  @Override
  public final void accept(final Object passphrase) {
    final PinAuthenticationRequestHandler resource = this.closeable;
    final char[] chars = this.secret;
    resource.finishAuthentication();
    if (chars != null) {
      Arrays.fill(chars, '\0');
    }
  }
}
