/*
 * Mapping step that fixes a RegistrationFlow, a SignedPayload and a TransactionResponse2 at
 * construction. For each String item, it returns the result of RegistrationFlow.access$2300 called
 * with those three values and the string.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class TokenExchangeFunction2 implements Function {

  private final RegistrationFlow handler;

  private final SignedPayload registration;

  private final TransactionResponse2 request;

  public TokenExchangeFunction2(final RegistrationFlow handler, final SignedPayload registration, final TransactionResponse2 request) {
    this.handler = handler;
    this.registration = registration;
    this.request = request;
  }

  @Override
  public final Object apply(final Object obj) {
    final String it = (String) obj;
    return RegistrationFlow.access$2300(this.handler, this.registration, this.request, it);
  }
}
