package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Defers the loadPrivateKey call on RequestSigner for the pending request until call() runs.
 */
final class DeregistrationCallable implements Callable {

  private final RequestSigner requestSigner;
  private final PendingRequest pendingRequest;

  public DeregistrationCallable(final RequestSigner requestSigner, final PendingRequest pendingRequest) {
    this.requestSigner = requestSigner;
    this.pendingRequest = pendingRequest;
  }

  @Override
  public final Object call() {
    return RequestSigner.loadPrivateKey(requestSigner, pendingRequest);
  }

}
