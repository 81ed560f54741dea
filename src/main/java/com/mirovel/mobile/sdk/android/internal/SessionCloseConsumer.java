/*
 * Closes the captured request handler on either callback shape. As a two-argument consumer it
 * ignores both arguments, so one object can end the session however it is wired in.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationCustomRequestHandler;

import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;

final class SessionCloseConsumer implements BiConsumer, Action {

  private final MobileAuthenticationCustomRequestHandler session;

  public SessionCloseConsumer(MobileAuthenticationCustomRequestHandler session) {
    this.session = session;
  }

  @Override
  public final void accept(Object p1, Object p2) {
    session.close();
  }

  // As an Action it closes the session when the stream ends.
  @Override
  public final void run() {
    session.close();
  }
}
