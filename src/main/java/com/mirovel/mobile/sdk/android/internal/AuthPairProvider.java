/*
 * Dagger factory that builds a CurrentAuthenticatorProvider from a SessionStore and an
 * AuthenticatorRegistry, each taken from its provider when get runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPairProvider implements Factory {

  private final Provider<SessionStore> first;
  private final Provider<AuthenticatorRegistry> second;

  private AuthPairProvider(Provider<SessionStore> first, Provider<AuthenticatorRegistry> second) {
    this.first = first;
    this.second = second;
  }

  public static AuthPairProvider create(Provider<SessionStore> first, Provider<AuthenticatorRegistry> second) {
    return new AuthPairProvider(first, second);
  }

  @Override
  public final Object get() {
    // Each call builds a new instance from whatever the two providers return at that moment.
    return new CurrentAuthenticatorProvider(this.first.get(), this.second.get());
  }

}
