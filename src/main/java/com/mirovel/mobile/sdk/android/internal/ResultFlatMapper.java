package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;
import e.b.z;

final class ResultFlatMapper implements o {

  private final AuthenticatorRegistry userProvider;

  public ResultFlatMapper(AuthenticatorRegistry userProvider) {
    this.userProvider = userProvider;
  }


  /**
   * Emits the authenticator only when the Boolean produced for its type is true; otherwise it
   * emits nothing.
   */
  @Override
  public Object apply(Object object) {

    final AuthenticatorRegistry userProvider = this.userProvider;
    final Authenticator authenticator = (Authenticator) object;

    return z.w(authenticator.getType())
       .q(new FingerprintStepMapper(userProvider, authenticator))
       .t(new ConditionalJustMapper(authenticator));
  }
}
