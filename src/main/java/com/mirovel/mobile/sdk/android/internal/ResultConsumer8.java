/*
 * Consumer that hands each emitted TokenResponse3 to PreferredProfileHolder.update; an item of any
 * other type fails the cast with ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

final class ResultConsumer8 implements Consumer {
  private final PreferredProfileHolder handler;

  public ResultConsumer8(PreferredProfileHolder handler) {
    this.handler = handler;
  }

  @Override
  public final void accept(Object resource) {
    TokenResponse3 resource2 = (TokenResponse3) resource;
    PreferredProfileHolder handler = this.handler;
    handler.update(resource2);
  }
}
