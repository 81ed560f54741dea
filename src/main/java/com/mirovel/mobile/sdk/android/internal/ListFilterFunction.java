/*
 * Rx Function that passes each String item, together with the String array captured at
 * construction, to OAuthTokenManager.access$2600 and returns whatever that call returns.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ListFilterFunction implements Function {

  private final OAuthTokenManager owner;

  private final String[] values;

  public ListFilterFunction(OAuthTokenManager owner, String[] values) {
    this.owner = owner;
    this.values = values;
  }

  @Override
  public final Object apply(Object obj) {
    return OAuthTokenManager.access$2600(this.owner, values, (String)obj);
  }
}
