/*
 * Wraps a LoadCallback so that a completion action runs before the delegate learns of success or
 * failure. Each path invokes onComplete once and then forwards the same result to the delegate
 * unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.LoadCallback;
import app.callback.error.ResetError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompletionCallbackWrapper implements LoadCallback {

  private final LoadCallback delegate;
  private final Function0<Unit> onComplete;

  public CompletionCallbackWrapper(LoadCallback delegate, Function0<Unit> onComplete) {
    this.delegate = delegate;
    this.onComplete = onComplete;
  }

  public static final class ConstructorMarker {
    private ConstructorMarker() {
    }

    public ConstructorMarker(byte marker) {
      this();
    }
  }

  @Override
  public final void onError(ResetError error) {
    // onComplete runs first; if it throws, the delegate never receives the error.
    this.onComplete.invoke();
    this.delegate.onError(error);
  }

  @Override
  public final void onSuccess() {
    this.onComplete.invoke();
    this.delegate.onSuccess();
  }


  public static final CompletionCallbackWrapper.ConstructorMarker EMPTY_MARKER = new CompletionCallbackWrapper.ConstructorMarker((byte) 0);
}
