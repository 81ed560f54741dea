package com.mirovel.mobile.sdk.android.internal;

import e.b.k;

import io.reactivex.functions.Function;

final class AuthResultCallableFactory implements Function {

  public static final AuthResultCallableFactory INSTANCE = new AuthResultCallableFactory();

  public AuthResultCallableFactory() {}

  @Override
  public final Object apply(Object auth) {
    // The input must be a SupportedIdentityProvider, or it fails with ClassCastException before
    // any callable is built.
    SupportedIdentityProvider provider = (SupportedIdentityProvider) auth;
    return k.j(new AuthResultCallable(provider));
  }
}
