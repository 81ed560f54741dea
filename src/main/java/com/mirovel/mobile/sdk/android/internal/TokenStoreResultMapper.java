/*
 * Captures a FingerprintAuthenticator3 and a key, then passes each OAuthClientCredentials item
 * with them to removeAuthenticatorFromCredentials and emits its result; items of other types fail
 * the cast.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class TokenStoreResultMapper implements Function {

  private final FingerprintAuthenticator3 owner;
  private final String key;

  public TokenStoreResultMapper(FingerprintAuthenticator3 owner, String key) {
    this.owner = owner;
    this.key = key;
  }

  @Override
  public final Object apply(Object obj) {
    return FingerprintAuthenticator3.removeAuthenticatorFromCredentials(this.owner, this.key, (OAuthClientCredentials) obj);
  }
}
