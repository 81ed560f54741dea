/*
 * Forwards each String item, together with a captured OAuthTokenManager, scopes array and key, to
 * access$2200 and emits what it returns.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class TokenStoreStringMapper implements Function {

  private final OAuthTokenManager owner;
  private final String[] scopes;
  private final String key;

  public TokenStoreStringMapper(OAuthTokenManager owner, String[] scopes, String key) {
    this.owner = owner;
    // The array reference is stored as given, so later changes the caller makes to its elements
    // are seen by apply.
    this.scopes = scopes;
    this.key = key;
  }

  @Override
  public final Object apply(Object value) {
    return OAuthTokenManager.access$2200(this.owner, this.scopes, this.key, (String) value);
  }
}
