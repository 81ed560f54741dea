/*
 * Wraps a ValueSetCallback so that a supplied action runs just before the delegate hears of either
 * an ImportError or a set of push authentication requests. The action runs once per outcome, and
 * the error or set is forwarded unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.ValueSetCallback;
import app.callback.error.ImportError;
import com.mirovel.mobile.sdk.android.model.entity.MobileAuthWithPushRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Set;

public final class SetCallbackWrapper2 implements ValueSetCallback {

  public static final SetCallbackWrapperDefaults DEFAULTS = new SetCallbackWrapperDefaults();

  private final ValueSetCallback delegate;
  private final Function0<Unit> beforeAction;

  public SetCallbackWrapper2(final ValueSetCallback delegate, final Function0<Unit> beforeAction) {
    this.delegate = delegate;
    this.beforeAction = beforeAction;
  }

  @Override
  public final void onError(final ImportError error) {
    // If the action throws, the delegate never receives the outcome.
    this.beforeAction.invoke();
    this.delegate.onError(error);
  }

  @Override
  public final void onSuccess(final Set<MobileAuthWithPushRequest> result) {
    this.beforeAction.invoke();
    this.delegate.onSuccess(result);
  }

  public static final class SetCallbackWrapperDefaults {

    private SetCallbackWrapperDefaults() {
    }
  }
}
