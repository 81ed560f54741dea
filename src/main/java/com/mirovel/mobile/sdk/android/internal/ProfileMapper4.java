/*
 * Rx function in authenticate that starts a new chain from the request's payload. A Single created
 * from KeyEmitter over the payload passes through UserMapper and then KeyCreationMapper, both
 * built with the repository.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.MobileAuthWithPushRequest;

import io.reactivex.functions.Function;
import io.reactivex.Single;

final class ProfileMapper4 implements Function {

  private final AuthenticatedUserRepository repository;

  public ProfileMapper4(AuthenticatedUserRepository repository) {
    this.repository = repository;
  }

  @Override
  public Object apply(Object payloadWrapper) {
    AuthenticatedUserRepository authenticatedUserRepository = this.repository;
    String payload = ((MobileAuthWithPushRequest) payloadWrapper).getPayload();
    // authenticate's flatMap subscribes to this inner chain, and its result is the value that
    // AuthenticateMapper then casts to UserProfile.
    return Single.create(new KeyEmitter(payload))
        .flatMap(new UserMapper(authenticatedUserRepository))
        .flatMap(new KeyCreationMapper(authenticatedUserRepository));
  }
}
