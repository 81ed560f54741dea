package com.mirovel.mobile.sdk.android.internal;

import androidx.core.os.CancellationSignal;

import e.b.i0.f_2;

/**
 * Lets a cancel call on this adapter cancel the wrapped androidx CancellationSignal.
 */
final class CancellationAdapter implements f_2 {

  private final CancellationSignal cancellationSignal;

  public CancellationAdapter(CancellationSignal cancellationSignal) {
    this.cancellationSignal = cancellationSignal;
  }

  @Override
  public final void cancel() {
    this.cancellationSignal.cancel();
  }
}
