/*
 * Rx consumer that casts each item to TokenResponse and stores it through SessionStore.update.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

final class ResponseHandler implements Consumer {

  private final SessionStore module;

  public ResponseHandler(SessionStore module) {
    this.module = module;
  }

  @Override
  public final void accept(Object obj) {
    module.update((TokenResponse)obj);
  }
}
