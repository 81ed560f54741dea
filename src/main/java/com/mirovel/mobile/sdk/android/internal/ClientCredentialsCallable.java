/*
 * Wraps one OAuthTokenManager step for fixed client credentials in a Callable, so the step can run
 * lazily, for example once per subscription.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class ClientCredentialsCallable implements Callable {
  private final OAuthTokenManager tokenManager;
  private final OAuthClientCredentials clientCredentials;

  public ClientCredentialsCallable(final OAuthTokenManager tokenManager, final OAuthClientCredentials clientCredentials) {
    this.tokenManager = tokenManager;
    this.clientCredentials = clientCredentials;
  }

  /**
   * Runs the token manager's step for the captured credentials on each call; nothing is computed
   * at construction.
   */
  @Override
  public final Object call() {
    // Whatever OAuthTokenManager.access$3100 returns for the two captured values is passed back
    // unchanged.
    return OAuthTokenManager.access$3100(this.tokenManager, this.clientCredentials);
  }
}
