/*
 * Holds an AuthenticationManager and a profile so that a stream's Boolean can be sent to the
 * static AuthenticationManager.resolveAuthMethods. Whatever that call returns becomes this
 * function's output, so the next flatMap or map stage receives it directly.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class ImplicitAuthMapper implements Function {

  private final AuthenticationManager owner;
  private final UserProfile request;

  public ImplicitAuthMapper(AuthenticationManager owner, UserProfile request) {
    this.owner = owner;
    this.request = request;
  }

  @Override
  public final Object apply(Object hasClientKeyPair) {
    // Upstream must emit a Boolean. Owner and request are forwarded unchanged to resolveAuthMethods.
    Boolean hasClientKeyPair2 = (Boolean) hasClientKeyPair;
    return AuthenticationManager.resolveAuthMethods(
            owner,
            request,
            hasClientKeyPair2);
  }
}
