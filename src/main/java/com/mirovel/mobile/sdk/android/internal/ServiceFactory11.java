package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class ServiceFactory11 implements b_2 {
  private final a_2<AuthenticatorRegistry> provider;

  private ServiceFactory11(a_2<AuthenticatorRegistry> provider) {
    this.provider = provider;
  }

  public static ServiceFactory11 create(a_2<AuthenticatorRegistry> provider) {
    return new ServiceFactory11(provider);
  }

  public Object get() {
    // A new AuthenticatorCollector is built on every call, and the provider is queried each time.
    return new AuthenticatorCollector(this.provider.get());
  }
}
