package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.g_2;

/**
 * Writes each TokenResponse into SessionStore through update.
 */
final class ResponseHandler implements g_2 {

  private final SessionStore module;

  public ResponseHandler(SessionStore module) {
    this.module = module;
  }

  @Override
  public final void accept(Object obj) {
    module.update((TokenResponse)obj);
  }
}
