/*
 * RxJava function that turns a Boolean into a Single: true short-circuits to a Single of true,
 * false defers to the provider's isPushEnabled.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;
import io.reactivex.Single;

final class BooleanFallbackFunction implements Function {

  private final BooleanStateProvider tokenStore;

  public BooleanFallbackFunction(BooleanStateProvider tokenStore) {
    this.tokenStore = tokenStore;
  }

  @Override
  public final Object apply(Object value) {
    BooleanStateProvider provider = this.tokenStore;
    // The cast fails unless the input is a Boolean.
    if (((Boolean) value).booleanValue()) {
      return Single.just(Boolean.TRUE);
    }
    return provider.isPushEnabled();
  }
}
