/*
 * First step of PushEnrollmentManager.enroll: when called, it turns the stored credentials into
 * the header string through the manager's serializer, which Single.fromCallable defers until
 * subscription.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class EnrollHeaderCallable implements Callable {
  private final PushEnrollmentManager manager;
  private final OAuthClientCredentials credentials;

  public EnrollHeaderCallable(final PushEnrollmentManager manager, final OAuthClientCredentials credentials) {
    this.manager = manager;
    this.credentials = credentials;
  }

  @Override
  public final Object call() {
    return PushEnrollmentManager.access$2300(manager, credentials);
  }
}
