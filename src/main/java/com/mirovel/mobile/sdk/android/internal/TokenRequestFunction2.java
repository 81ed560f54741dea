/*
 * flatMap step that forwards the captured credentials and scope, plus the emitted
 * OAuthClientCredentials, to RsaKeyRequestHandler.enrollPublicKey and returns its result; the
 * emitted item must be an OAuthClientCredentials.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class TokenRequestFunction2 implements Function {
  private final RsaKeyRequestHandler owner;
  private final Utf8Bytes credentials;
  private final String scope;

  public TokenRequestFunction2(final RsaKeyRequestHandler owner, final Utf8Bytes credentials, final String scope) {
    this.owner = owner;
    this.credentials = credentials;
    this.scope = scope;
  }

  @Override
  public final Object apply(final Object clientCredentials) {
    return RsaKeyRequestHandler.enrollPublicKey(owner, credentials, scope, (OAuthClientCredentials) clientCredentials);
  }
}
