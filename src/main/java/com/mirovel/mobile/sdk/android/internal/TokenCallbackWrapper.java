/*
 * StatusCallback wrapper that runs the onFinished hook before forwarding each success or error to
 * the wrapped callback.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.StatusCallback;
import app.callback.error.ConnectionError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TokenCallbackWrapper implements StatusCallback {

  public static final Companion Companion = new Companion((byte) 0);

  private final StatusCallback delegate;

  private final Function0<Unit> onFinished;

  public TokenCallbackWrapper(final StatusCallback delegate, final Function0<Unit> onFinished) {
    this.delegate = delegate;
    this.onFinished = onFinished;
  }

  public final void onError(final ConnectionError error) {
    // Because the hook runs first, it still runs when the delegate throws; if the hook itself
    // throws, the delegate never sees the result.
    this.onFinished.invoke();
    this.delegate.onError(error);
  }

  public final void onSuccess() {
    this.onFinished.invoke();
    this.delegate.onSuccess();
  }

  public static final class Companion {

    private Companion() {
    }

    public Companion(final byte marker) {
      this();
    }
  }
}
