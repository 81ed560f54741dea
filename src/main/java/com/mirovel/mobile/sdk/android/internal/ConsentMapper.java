/*
 * RxJava function that receives the Boolean from the profile lookup and passes it, with the
 * captured authenticator and profile, to ImplicitAuthenticator.checkConsent. The Single that call
 * returns becomes the next step of the chain.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class ConsentMapper implements Function {

  private final ImplicitAuthenticator authenticator;
  private final UserProfile request;

  public ConsentMapper(ImplicitAuthenticator authenticator, UserProfile request) {
    this.authenticator = authenticator;
    this.request = request;
  }

  @Override
  public final Object apply(Object implicitEnabled) {
    Boolean enabled = (Boolean) implicitEnabled;
    return ImplicitAuthenticator.checkConsent(authenticator, request, enabled);
  }
}
