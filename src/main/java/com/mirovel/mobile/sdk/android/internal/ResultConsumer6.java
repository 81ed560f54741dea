/*
 * Receives the result listener for a registration step and starts it with a callback that carries
 * the pending registration state: service, identity provider, profile, requested scopes and the
 * final callback. DetailedResultListener instances get a RegistrationProfileCallback through
 * onDetailedResult. Any other listener gets a RegistrationSessionCallback through onResult. Both
 * calls pass null as the second argument.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.listener.DetailedResultListener;
import app.callback.listener.ResultListener;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Consumer;

final class ResultConsumer6 implements Consumer {
  private final CustomIdentityRegistrationHandler service;
  private final ApiIdentityProvider listener;
  private final UserProfile profile;
  /**
   * The requested scopes array is passed on by reference to whichever callback is built; this
   * class does not copy it.
   */
  private final String[] scopes;
  private final RequestExecutor.Callback2 callback;

  public ResultConsumer6(final CustomIdentityRegistrationHandler service,
      final ApiIdentityProvider listener, final UserProfile profile, final String[] scopes,
      final RequestExecutor.Callback2 callback) {
    this.service = service;
    this.listener = listener;
    this.profile = profile;
    this.scopes = scopes;
    this.callback = callback;
  }

  @Override
  public final void accept(final Object object) {
    // The instanceof test must stay before the plain onResult path, since a DetailedResultListener
    // is also a ResultListener and would otherwise take the plain branch.
    final ResultListener resultListener = (ResultListener) object;
    // Two-step listeners are started first, all others are finished directly
    if (resultListener instanceof DetailedResultListener) {
      final DetailedResultListener detailedListener = (DetailedResultListener) resultListener;
      detailedListener.onDetailedResult(new RegistrationProfileCallback(service,
          listener, profile, scopes, detailedListener, callback), null);
      // Returning here keeps a detailed listener from also receiving onResult.
      return;
    }
    // Plain listeners get a RegistrationSessionCallback that holds null where the detailed branch carries its
    // listener.
    resultListener.onResult(new RegistrationSessionCallback(service, listener,
        profile, scopes, null, callback, resultListener), null);
  }
}
