/*
 * Casts each value to OAuthClientCredentials and returns the header builder's fromCredentials
 * result, exactly as AuthenticatorResponseFunction does; a non-credential value fails the cast
 * with ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class AuthenticatorResponseMapper implements Function {

  private final BasicAuthHeaderBuilder headerBuilder;

  public AuthenticatorResponseMapper(final BasicAuthHeaderBuilder headerBuilder) {
    this.headerBuilder = headerBuilder;
  }

  @Override
  public final Object apply(Object obj) {
    OAuthClientCredentials credentials = (OAuthClientCredentials) obj;
    return this.headerBuilder.fromCredentials(credentials);
  }
}
