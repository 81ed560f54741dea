/*
 * Rx function that casts each item to ServerKeyStorage and passes it, with the held workflow, to
 * CompletableWorkflow.handlePendingRequest. An item of any other type throws ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ResponseHandlerFunction implements Function {
  private final CompletableWorkflow handler;

  public ResponseHandlerFunction(CompletableWorkflow completableWorkflow) {
    this.handler = completableWorkflow;
  }

  @Override
  public final Object apply(Object o1) {
    return CompletableWorkflow.handlePendingRequest(this.handler, (ServerKeyStorage) o1);
  }
}
