package com.mirovel.mobile.sdk.android.internal;

import app.callback.ActionCallback;

import e.b.i0.g_2;

/**
 * Maps each Throwable through ActionErrorMapper.map, then hands the result to callback.onError.
 */
final class ErrorForwarder implements g_2 {

  private final DeregistrationHandler module;

  private final ActionCallback callback;

  public ErrorForwarder(DeregistrationHandler module, ActionCallback callback) {
    this.module = module;
    this.callback = callback;
  }

  @Override
  public final void accept(Object obj) {
    this.callback.onError(ActionErrorMapper.map((Throwable)obj));
  }
}
