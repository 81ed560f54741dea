/*
 * Success consumer that forwards an AccessTokenResponse to the static
 * CustomAuthenticatorHandler.handleAuthenticationResult. Along with it go the handler,
 * authenticator id, transaction, callback, request session and Authenticator captured at
 * construction. It holds no logic itself, so each emission triggers exactly one call.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationCustomRequestHandler;

import io.reactivex.functions.Consumer;

final class RegistrationResultConsumer implements Consumer<AccessTokenResponse> {

  private final CustomAuthenticatorHandler registrar;
  private final String name;
  private final TransactionResponse2 request;
  private final Authenticator2.Callback2 callback;
  private final MobileAuthenticationCustomRequestHandler session;
  private final Authenticator authenticatorStore;

  /**
   * The authenticatorId parameter is stored in the field name and passed second. The argument
   * order in accept must match handleAuthenticationResult's signature.
   */
  public RegistrationResultConsumer(final CustomAuthenticatorHandler authenticatorRegistrar, final String authenticatorId,
      final TransactionResponse2 request,
      final Authenticator2.Callback2 callback, final MobileAuthenticationCustomRequestHandler session, final Authenticator authenticatorStore) {
    registrar = authenticatorRegistrar;
    name = authenticatorId;
    this.request = request;
    this.callback = callback;
    this.session = session;
    this.authenticatorStore = authenticatorStore;
  }

  @Override
  public final void accept(final AccessTokenResponse accessTokenResponse) {
    CustomAuthenticatorHandler.handleAuthenticationResult(registrar, name, request, callback, session, authenticatorStore, accessTokenResponse);
  }
}
