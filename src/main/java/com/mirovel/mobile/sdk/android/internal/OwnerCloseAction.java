/*
 * RxJava Action that, when run, calls UserProfileStore.access$2700 on the store given at
 * construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class OwnerCloseAction implements Action {

  private final UserProfileStore owner;

  public OwnerCloseAction(UserProfileStore owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    UserProfileStore.access$2700(this.owner);
  }
}
