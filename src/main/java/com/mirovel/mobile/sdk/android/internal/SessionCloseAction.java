package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.a_2;

/**
 * Defers AuthenticatorDao.closeSession on the given session until run() is invoked.
 */
final class SessionCloseAction implements a_2 {

  private final AuthenticatorDao session;

  public SessionCloseAction(AuthenticatorDao session) {
    this.session = session;
  }

  @Override
  public final void run() {
    AuthenticatorDao.closeSession(session);
  }
}
