package com.mirovel.mobile.sdk.android.internal;

import app.callback.session.Session;

import io.reactivex.functions.BiConsumer;

final class SessionCloseConsumer implements BiConsumer {

  private final Session session;

  public SessionCloseConsumer(Session session) {
    this.session = session;
  }

  /**
   * Both arguments are ignored, so the session closes whatever the outcome.
   */
  @Override
  public final void accept(Object p1, Object p2) {
    session.close();
  }
}
