/*
 * Callable that, each time it is called, returns the result of PushEnrollmentManager.access$2600
 * for the manager and OAuthClientCredentials captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class RegistrationTask implements Callable {
  private final PushEnrollmentManager target;
  private final OAuthClientCredentials request;

  public RegistrationTask(PushEnrollmentManager pushEnrollmentManager, OAuthClientCredentials oAuthClientCredentials) {
    target = pushEnrollmentManager;
    request = oAuthClientCredentials;
  }

  @Override
  public final Object call() {
    return PushEnrollmentManager.access$2600(target, request);
  }
}
