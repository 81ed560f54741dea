package com.mirovel.mobile.sdk.android.internal;

import sdk.core.api.android.app.model.entity.Account;

import e.b.i0.o;
import e.b.z;

final class ProfileMapper4 implements o {

  private final AuthenticatedUserRepository repository;

  public ProfileMapper4(AuthenticatedUserRepository repository) {
    this.repository = repository;
  }

  @Override
  public Object apply(Object payloadWrapper) {
    AuthenticatedUserRepository authenticatedUserRepository = this.repository;
    // The input must be an Account. Its payload is read once and passed through UserMapper, then
    // KeyCreationMapper, both bound to this repository.
    String payload = ((Account) payloadWrapper).getPayload();
    return z.i(new KeyEmitter(payload))
        .q(new UserMapper(authenticatedUserRepository))
        .q(new KeyCreationMapper(authenticatedUserRepository));
  }
}
