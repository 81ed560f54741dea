/*
 * Action that clears the stored client credentials when run; SessionManager.clearSession wraps it
 * in a Completable.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class ClearSessionAction implements Action {

  private final ClientCredentialsStore client;

  public ClearSessionAction(ClientCredentialsStore client) {
    this.client = client;
  }

  @Override
  public final void run() {
    client.clearCredentials();
  }
}
