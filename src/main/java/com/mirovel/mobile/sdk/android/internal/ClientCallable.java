package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;
import java.util.concurrent.Callable;

final class ClientCallable implements Callable {
  private final UserLoader client;

  public ClientCallable(UserLoader client) {
    this.client = client;
  }

  /**
   * Delegates to UserLoader.access$2200; an IOException from it propagates to the caller.
   */
  @Override
  public final Object call() throws IOException {
    return UserLoader.access$2200(client);
  }
}
