/*
 * Maps an emitted String into a deferred Single that runs AccessTokenCallable with the bound
 * handler, challenge, user id and scope.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Single;

import io.reactivex.functions.Function;

final class TokenRequestMapper implements Function {
  private final DcrRequestExecutor handler;
  private final ChallengeResponse context;
  private final String userId;
  private final String scope;

  public TokenRequestMapper(final DcrRequestExecutor handler, final ChallengeResponse context, 
      final String userId, final String scope) {
    this.handler = handler;
    this.context = context;
    this.userId = userId;
    this.scope = scope;
  }

  @Override
  public final Object apply(final Object value) {
    // fromCallable defers the work until subscription, and a non-String value throws
    // ClassCastException at the cast.
    return Single.fromCallable(
        new AccessTokenCallable(handler, (String) value, context, userId, scope));
  }
}
