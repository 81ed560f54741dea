/*
 * Wraps a CompletionCallback so that a cleanup function runs before either outcome is passed on to
 * the wrapped callback. This gives the caller one place to finish its work on both the success and
 * the error path.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.CompletionCallback;
import app.callback.error.ProfileError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeregistrationCallback implements CompletionCallback {

  private final CompletionCallback delegate;
  private final Function0<Unit> onFinish;
  public static final CallbackConstructorTag CONSTRUCTOR_TAG = new CallbackConstructorTag((byte) 0);

  public static final class CallbackConstructorTag {

    private CallbackConstructorTag() {
    }

    public CallbackConstructorTag(byte b) {
      this();
    }
  }

  public DeregistrationCallback(CompletionCallback completionCallback, Function0<Unit> function0) {
    this.delegate = completionCallback;
    this.onFinish = function0;
  }

  @Override
  public final void onError(ProfileError profileError) {
    // onFinish runs first, so if it throws, the wrapped callback never receives the error.
    this.onFinish.invoke();
    this.delegate.onError(profileError);
  }

  @Override
  public final void onSuccess() {
    // Same order as onError: cleanup first, then the wrapped callback.
    this.onFinish.invoke();
    this.delegate.onSuccess();
  }
}
