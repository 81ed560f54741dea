/*
 * Decorates a ConfirmCallback so that a completion action runs before each outcome is passed on to
 * the wrapped callback.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.ConfirmCallback;
import app.callback.error.RegistrationError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps a {@link ConfirmCallback} and executes the completion action
 * before calling its methods.
 */
public final class VoidCallbackWrapper implements ConfirmCallback {

  /**
   * Static Companion instance, created through the byte-marker constructor.
   */
  public static final Companion Companion = new Companion((byte) 0);

  private final ConfirmCallback delegate;
  private final Function0<Unit> completionAction;

  public VoidCallbackWrapper(final ConfirmCallback delegate, final Function0<Unit> completionAction) {
    this.delegate = delegate;
    this.completionAction = completionAction;
  }

  @Override
  public void onSuccess() {
    // The action runs first, then the delegate. An exception from the action stops the delegate
    // call.
    completionAction.invoke();
    delegate.onSuccess();
  }

  @Override
  public void onError(final RegistrationError registrationError) {
    // The same order holds on failure, with the RegistrationError forwarded as received.
    completionAction.invoke();
    delegate.onError(registrationError);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte marker) {
      this();
    }
  }
}
