/*
 * Rx Action that, when run, forwards the owner, pending request, flag and server URI captured at
 * construction to UserProfileStore.access$2400. The call happens only when run is invoked.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class DeregisterAction implements Action {

  private final UserProfileStore owner;
  private final PendingRequest request;
  private final Boolean flag;
  private final String serverUri;

  public DeregisterAction(final UserProfileStore owner, final PendingRequest request, final Boolean flag, final String serverUri) {
    this.owner = owner;
    this.request = request;
    this.flag = flag;
    this.serverUri = serverUri;
  }

  @Override
  public void run() {
    UserProfileStore.access$2400(this.owner, this.request, this.flag, this.serverUri);
  }
}
