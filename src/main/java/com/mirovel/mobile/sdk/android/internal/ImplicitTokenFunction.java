/*
 * flatMap step that passes the captured scope and the emitted OAuthClientCredentials to
 * Config.access$2200 and returns its result; an emitted item of any other type fails the cast.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ImplicitTokenFunction implements Function {
  private final Config owner;
  private final String scope;

  public ImplicitTokenFunction(final Config owner, final String scopes) {
    this.owner = owner;
    this.scope = scopes;
  }

  @Override
  public final Object apply(final Object clientCredentials) {
    return Config.access$2200(owner, scope, (OAuthClientCredentials) clientCredentials);
  }
}
