/*
 * Maps each Authenticator to an Observable of zero or one item. Its type goes through
 * FingerprintStepMapper, ConditionalJustMapper reads that result as a Boolean, and the
 * authenticator is emitted only when the value is true.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;
import io.reactivex.Single;

final class ResultFlatMapper implements Function {

  private final AuthenticatorRegistry userProvider;

  public ResultFlatMapper(AuthenticatorRegistry userProvider) {
    this.userProvider = userProvider;
  }


  @Override
  public Object apply(Object object) {

    final AuthenticatorRegistry userProvider = this.userProvider;
    final Authenticator authenticator = (Authenticator) object;

    return Single.just(authenticator.getType())
       .flatMap(new FingerprintStepMapper(userProvider, authenticator))
       .flatMapObservable(new ConditionalJustMapper(authenticator));
  }
}
