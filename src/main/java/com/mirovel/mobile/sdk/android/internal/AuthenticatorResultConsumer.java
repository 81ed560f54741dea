/*
 * Success consumer for a stream that emits HexBytes. It holds no logic of its own, so the
 * confirmation step runs once for each emitted value, on whichever thread the upstream delivers
 * it.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationPinRequestHandler;

import io.reactivex.functions.Consumer;

/**
 * Hands the generated token to MobileAuthenticationFlow.sendConfirmation, together with the request,
 * session and callback captured at construction.
 */
final class AuthenticatorResultConsumer implements Consumer<HexBytes> {

  private final MobileAuthenticationFlow owner;
  private final TransactionResponse2 request;
  private final MobileAuthenticationPinRequestHandler session;
  private final Authenticator2.Callback2 callback;

  /**
   * The sessionManager parameter is stored as owner and passed as the first argument to
   * sendConfirmation. None of the captured references is checked for null here.
   */
  public AuthenticatorResultConsumer(final MobileAuthenticationFlow sessionManager, final TransactionResponse2 request, final MobileAuthenticationPinRequestHandler session,
      final Authenticator2.Callback2 callback) {
    owner = sessionManager;
    this.request = request;
    this.session = session;
    this.callback = callback;
  }

  @Override
  public final void accept(final HexBytes generatedToken) {
    MobileAuthenticationFlow.sendConfirmation(owner, request, session, callback, generatedToken);
  }
}
