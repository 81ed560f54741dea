/*
 * RxJava Action that calls AuthenticatorDao.access$2100 on the captured session each time run is
 * invoked.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class SessionCloseAction implements Action {

  private final AuthenticatorDao session;

  public SessionCloseAction(AuthenticatorDao session) {
    this.session = session;
  }

  @Override
  public final void run() {
    AuthenticatorDao.access$2100(session);
  }
}
