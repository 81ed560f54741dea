package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.a_2;

/**
 * Runnable step that wipes the stored client credentials.
 */
final class ClearSessionAction implements a_2 {

  private final ClientCredentialsStore client;

  public ClearSessionAction(ClientCredentialsStore client) {
    this.client = client;
  }

  @Override
  public final void run() {
    client.clearCredentials();
  }
}
