package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * When called, runs AuthenticationService.access$2100 for the given service and returns its
 * result.
 */
final class AuthenticationCallable implements Callable {

  private final AuthenticationService service;

  public AuthenticationCallable(AuthenticationService service) {
    this.service = service;
  }

  @Override
  public final Object call() {
    return AuthenticationService.access$2100(service);
  }
}
