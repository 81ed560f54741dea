package com.mirovel.mobile.sdk.android.internal;

import app.callback.result.OperationResult;

import e.b.i0.a_2;

/**
 * Defers AuthCallback.handleResult until run, using the result captured at construction.
 */
final class OperationResultAction implements a_2 {

  private final AuthCallback owner;
  private final OperationResult result;

  public OperationResultAction(AuthCallback owner, OperationResult result) {
    this.owner = owner;
    this.result = result;
  }

  @Override
  public void run(){
    AuthCallback.handleResult(owner, result);
  }
}
