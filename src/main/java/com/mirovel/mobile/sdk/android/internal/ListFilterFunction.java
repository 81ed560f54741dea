package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

/**
 * Passes the captured values and each String to OAuthTokenManager.filterValues.
 */
final class ListFilterFunction implements o {

  private final OAuthTokenManager owner;

  private final String[] values;

  public ListFilterFunction(OAuthTokenManager owner, String[] values) {
    this.owner = owner;
    this.values = values;
  }

  @Override
  public final Object apply(Object obj) {
    return this.owner.filterValues(values, (String)obj);
  }
}
