/*
 * Captures an OAuthTokenManager and two strings, so that a stream item can be forwarded to
 * access$3000 together with them.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class TokenStoreKeyMapper implements Function {

  private final OAuthTokenManager owner;
  private final String firstKey;
  private final String secondKey;

  public TokenStoreKeyMapper(OAuthTokenManager owner, String firstKey, String secondKey) {
    this.owner = owner;
    this.firstKey = firstKey;
    this.secondKey = secondKey;
  }

  @Override
  public final Object apply(Object key) {
    // The item must be a String; it is passed last, after the two captured keys in constructor
    // order.
    return OAuthTokenManager.access$3000(this.owner, this.firstKey, this.secondKey, (String) key);
  }
}
