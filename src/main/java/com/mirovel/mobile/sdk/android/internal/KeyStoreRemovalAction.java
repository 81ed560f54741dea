/*
 * An RxJava Action that, when run, removes the alias through KeyStoreManager.access$2500; a
 * KeyStoreException propagates out of run to the caller.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

import java.security.KeyStoreException;

final class KeyStoreRemovalAction implements Action {

  private final KeyStoreManager keyStore;
  private final String alias;

  public KeyStoreRemovalAction(KeyStoreManager delegate, String profileId) {
    this.keyStore = delegate;
    this.alias = profileId;
  }

  @Override
  public final void run() throws KeyStoreException {
    KeyStoreManager.access$2500(keyStore, alias);
  }
}
