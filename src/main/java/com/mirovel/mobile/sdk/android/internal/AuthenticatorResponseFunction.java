package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

/**
 * The same mapping as AuthenticatorResponseMapper: the credentials go to fromCredentials on the
 * injected header builder.
 */
final class AuthenticatorResponseFunction implements o {

  private final BasicAuthHeaderBuilder headerBuilder;

  public AuthenticatorResponseFunction(final BasicAuthHeaderBuilder headerBuilder) {
    this.headerBuilder = headerBuilder;
  }

  @Override
  public final Object apply(Object obj) {
    OAuthClientCredentials credentials = (OAuthClientCredentials) obj;

    return headerBuilder.fromCredentials(credentials);
  }
}
