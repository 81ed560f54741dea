/*
 * RxJava Action that defers AuthenticatorDao.access$2400, with the captured session and
 * authenticator, until run is called, so it can sit in a Completable chain.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class AuthenticationRequestAction implements Action {

  private final AuthenticatorDao session;
  private final Authenticator request;

  public AuthenticationRequestAction(AuthenticatorDao session, Authenticator request) {
    this.session = session;
    this.request = request;
  }

  @Override
  public final void run() {
    AuthenticatorDao.access$2400(this.session, this.request);
  }
}
