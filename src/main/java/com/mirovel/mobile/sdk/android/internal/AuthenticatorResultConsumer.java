package com.mirovel.mobile.sdk.android.internal;

import com.vendor.mobile.sdk.android.callback.session.AuthenticationSession;

import io.reactivex.functions.Consumer;

/**
 * Hands the generated token to MobileAuthenticationFlow.access$2400, together with the request,
 * session and callback captured at construction.
 */
final class AuthenticatorResultConsumer implements Consumer<HexBytes> {

  private final MobileAuthenticationFlow owner;
  private final TransactionResponse2 request;
  private final AuthenticationSession session;
  private final Authenticator2.Callback2 callback;

  public AuthenticatorResultConsumer(final MobileAuthenticationFlow sessionManager, final TransactionResponse2 request, final AuthenticationSession session,
      final Authenticator2.Callback2 callback) {
    owner = sessionManager;
    this.request = request;
    this.session = session;
    this.callback = callback;
  }

  @Override
  public final void accept(final HexBytes generatedToken) {
    MobileAuthenticationFlow.access$2400(owner, request, session, callback, generatedToken);
  }
}
