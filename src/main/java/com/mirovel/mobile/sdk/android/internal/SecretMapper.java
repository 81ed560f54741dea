/*
 * RxJava Function that casts each input to String and calls RegistrationFlow.access$2400 with the
 * stored RegistrationFlow, the stored TransactionResponse2 and that string, returning the call's
 * result.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class SecretMapper implements Function {
  private final RegistrationFlow owner;
  private final TransactionResponse2 secret;

  public SecretMapper(RegistrationFlow registrationFlow, TransactionResponse2 transactionResponse2) {
    this.owner = registrationFlow;
    this.secret = transactionResponse2;
  }

  @Override
  public final Object apply(Object s) {
    RegistrationFlow registrationFlow = this.owner;
    TransactionResponse2 transactionResponse2 = this.secret;

    return RegistrationFlow.access$2400(registrationFlow, transactionResponse2, (String) s);
  }
}
