/*
 * Decorates an EntitySetCallback so that a completion action runs before each result is forwarded
 * to the wrapped callback.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.EntitySetCallback;
import app.callback.error.ValidationError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Set;

/**
 * Wraps an {@link EntitySetCallback} and executes the completion action
 * before calling its methods.
 */
public final class SetCallbackWrapper implements EntitySetCallback {

  /**
   * Shared static Companion instance, built through the byte-marker constructor.
   */
  public static final Companion Companion = new Companion((byte) 0);

  private final EntitySetCallback delegate;
  private final Function0<Unit> completionAction;

  public SetCallbackWrapper(final EntitySetCallback delegate, final Function0<Unit> completionAction) {
    this.delegate = delegate;
    this.completionAction = completionAction;
  }

  @Override
  public void onSuccess(final Set<UserProfile> userProfiles) {
    // The action runs first. If it throws, the delegate never receives the profile set.
    completionAction.invoke();
    delegate.onSuccess(userProfiles);
  }

  @Override
  public void onError(final ValidationError is2FaError) {
    // The same order holds on error, and the ValidationError is passed through unchanged.
    completionAction.invoke();
    delegate.onError(is2FaError);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte marker) {
      this();
    }
  }
}
