/*
 * Callable that puts off ClientCredentialsStore.loadCredentials until call is invoked, then
 * returns its result unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class CallableTask implements Callable {

  private final ClientCredentialsStore owner;

  public CallableTask(final ClientCredentialsStore clientCredentialsStore) {
    owner = clientCredentialsStore;
  }

  @Override
  public final Object call() {
    return owner.loadCredentials();
  }
}
