/*
 * Rx function that casts its input to OAuthClientCredentials and returns what
 * BasicAuthHeaderBuilder.fromCredentials builds from them.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class TokenResponseMapper implements Function {

  private final BasicAuthHeaderBuilder basicAuthHeaderBuilder;

  public TokenResponseMapper(final BasicAuthHeaderBuilder basicAuthHeaderBuilder) {
    this.basicAuthHeaderBuilder = basicAuthHeaderBuilder;
  }

  @Override
  public final Object apply(final Object t) {
    return basicAuthHeaderBuilder.fromCredentials((OAuthClientCredentials) t);
  }
}
