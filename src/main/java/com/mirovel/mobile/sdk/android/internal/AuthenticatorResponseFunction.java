/*
 * RxJava mapping step that casts each incoming value to OAuthClientCredentials and returns the
 * header builder's fromCredentials result; a value of any other type fails the cast.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class AuthenticatorResponseFunction implements Function {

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
