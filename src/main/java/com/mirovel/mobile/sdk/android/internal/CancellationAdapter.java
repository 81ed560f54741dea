/*
 * Adapts an AndroidX CancellationSignal to the RxJava Cancellable interface, so that when the Rx
 * source that holds it cancels, the wrapped signal is cancelled.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.core.os.CancellationSignal;

import io.reactivex.functions.Cancellable;

final class CancellationAdapter implements Cancellable {

  private final CancellationSignal cancellationSignal;

  public CancellationAdapter(CancellationSignal cancellationSignal) {
    this.cancellationSignal = cancellationSignal;
  }

  @Override
  public final void cancel() {
    this.cancellationSignal.cancel();
  }
}
