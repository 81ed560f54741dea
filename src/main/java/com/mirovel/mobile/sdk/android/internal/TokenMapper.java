/*
 * A stateless RxJava Function that casts its input to OAuthClientCredentials and returns the
 * stored BasicAuthHeaderBuilder's fromCredentials result.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

/*package*/ final class TokenMapper implements Function {

  public TokenMapper(final BasicAuthHeaderBuilder headerBuilder) {
    this.headerBuilder = headerBuilder;
  }

  private final BasicAuthHeaderBuilder headerBuilder;

  @Override
  public final Object apply(final Object obj) {
    return headerBuilder.fromCredentials((OAuthClientCredentials) obj);
  }
}
