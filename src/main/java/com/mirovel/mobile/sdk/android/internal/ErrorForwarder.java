/*
 * Error-side Rx consumer for deregistration. The mapping is a static call, so each result depends
 * only on the Throwable, and the same callback receives every mapped error.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.ActionCallback;

import io.reactivex.functions.Consumer;

/**
 * Maps each Throwable through DeregisterErrorMapper.map, then hands the result to callback.onError.
 */
final class ErrorForwarder implements Consumer {

  private final DeregistrationHandler module;

  private final ActionCallback callback;

  public ErrorForwarder(DeregistrationHandler module, ActionCallback callback) {
    this.module = module;
    this.callback = callback;
  }

  @Override
  public final void accept(Object obj) {
    this.callback.onError(DeregisterErrorMapper.map((Throwable)obj));
  }
}
