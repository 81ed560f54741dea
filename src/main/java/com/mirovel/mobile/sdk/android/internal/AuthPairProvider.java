package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Factory that builds a CurrentAuthenticatorProvider from the session store and authenticator
 * registry.
 */
public final class AuthPairProvider implements b_2 {

  private final a_2<SessionStore> first;
  private final a_2<AuthenticatorRegistry> second;

  private AuthPairProvider(a_2<SessionStore> first, a_2<AuthenticatorRegistry> second) {
    this.first = first;
    this.second = second;
  }

  public static AuthPairProvider create(a_2<SessionStore> first, a_2<AuthenticatorRegistry> second) {
    return new AuthPairProvider(first, second);
  }

  @Override
  public final Object get() {
    // Both dependencies are fetched again on every call, so each get() returns a new instance.
    return new CurrentAuthenticatorProvider(this.first.get(), this.second.get());
  }

}
