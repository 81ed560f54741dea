/*
 * Rx mapping that hands each incoming OAuthClientCredentials to the session manager's saveSession
 * and emits whatever that call returns.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class CredentialsFunction implements Function {

  private final SessionManager repository;

  public CredentialsFunction(SessionManager sessionManager) {
    repository = sessionManager;
  }

  @Override
  public final Object apply(Object credentials) {
    return repository.saveSession((OAuthClientCredentials) credentials);
  }
}
