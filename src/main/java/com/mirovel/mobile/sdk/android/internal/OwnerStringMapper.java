/*
 * RxJava Function that treats the upstream value as the client private key string and passes it to
 * UserRegistrar.finishRegistration, together with the user id and authenticator id fixed at
 * construction. It emits whatever that call returns, and a non-String value fails the cast.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class OwnerStringMapper implements Function {

  private final UserRegistrar owner;

  private final String userId;

  private final String authenticatorId;

  public OwnerStringMapper(final UserRegistrar owner, final String userId, final String authenticatorId) {
    this.owner = owner;
    this.userId = userId;
    this.authenticatorId = authenticatorId;
  }

  @Override
  public final Object apply(final Object clientPrivateKey) {
    return UserRegistrar.finishRegistration(
        this.owner, this.userId, this.authenticatorId, (String) clientPrivateKey);
  }
}
