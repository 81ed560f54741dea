/*
 * Defers AuthenticatorRegistry.createTask for the captured registry and UserProfile until call
 * runs, and returns its result unchanged. Each call invokes it again, and nothing is cached.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.concurrent.Callable;

final class TaskCallable implements Callable {
  private final AuthenticatorRegistry module;
  private final UserProfile argument;

  public TaskCallable(AuthenticatorRegistry module, UserProfile argument) {
    this.module = module;
    this.argument = argument;
  }

  @Override
  public final Object call() {
    return AuthenticatorRegistry.createTask(this.module, this.argument);
  }
}
