/*
 * Fixed-message IOException, so it passes where only IOException is declared.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

public final class NoNetworkException extends IOException {
  public NoNetworkException() {
    super("Can\'t find active network connection");
  }
}
