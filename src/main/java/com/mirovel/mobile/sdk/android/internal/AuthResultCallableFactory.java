/*
 * Maps each SupportedIdentityProvider to a Maybe that builds its provider object only when
 * subscribed.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Maybe;

import io.reactivex.functions.Function;

final class AuthResultCallableFactory implements Function {

  public static final AuthResultCallableFactory INSTANCE = new AuthResultCallableFactory();

  public AuthResultCallableFactory() {}

  @Override
  public final Object apply(Object auth) {
    SupportedIdentityProvider provider = (SupportedIdentityProvider) auth;
    // When AuthResultCallable returns null, Maybe.fromCallable completes empty, so unsupported
    // providers drop out instead of failing the stream.
    return Maybe.fromCallable(new AuthResultCallable(provider));
  }
}
