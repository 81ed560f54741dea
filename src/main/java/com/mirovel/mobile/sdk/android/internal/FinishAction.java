/*
 * Action that, when run, passes the captured SessionManager and OAuthClientCredentials to the
 * static SessionManager.storeCredentials.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class FinishAction implements Action {

  private final SessionManager owner;
  private final OAuthClientCredentials request;

  public FinishAction(final SessionManager connectionStrategy, final OAuthClientCredentials credentials) {
    owner = connectionStrategy;
    request = credentials;
  }

  @Override
  public final void run() {
    SessionManager.storeCredentials(owner, request);
  }
}
