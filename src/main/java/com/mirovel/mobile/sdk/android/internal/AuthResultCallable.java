/*
 * Builds the provider object for one SupportedIdentityProvider when called, and returns null when
 * none of its type checks hold.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class AuthResultCallable implements Callable {

  private final SupportedIdentityProvider authData;

  public AuthResultCallable(SupportedIdentityProvider authData) {
    this.authData = authData;
  }

  @Override
  public final Object call() {
    SupportedIdentityProvider auth = this.authData;

    // The checks run in order, so browser wins over any API flag. An API provider then needs
    // one-step (flag false) or two-step (flag true); otherwise the result is null.
    return auth.isBrowser() ? new BrowserIdentityProvider(auth.getId(), auth.getName()) : (auth.isApi() ? (auth.isOneStep() ? new ApiIdentityProvider(auth.getId(), auth.getName(), false) : (auth.isTwoStep() ? new ApiIdentityProvider(auth.getId(), auth.getName(), true) : null)) : null);
  }
}
