/*
 * Consumer that closes the captured custom-authentication request handler when a Void value
 * arrives, so the request ends only after the upstream step succeeds.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationCustomRequestHandler;

import io.reactivex.functions.Consumer;

final class CompletionConsumer implements Consumer<Void> {

  private final MobileAuthenticationCustomRequestHandler session;

  public CompletionConsumer(final MobileAuthenticationCustomRequestHandler registrationSession) {
    session = registrationSession;
  }

  @Override
  public final void accept(final Void response) {
    session.close();
  }
}
