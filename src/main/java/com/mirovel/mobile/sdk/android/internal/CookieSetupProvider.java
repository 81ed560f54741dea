/*
 * Dagger factory that makes a new CookieSetup on each get. Because that constructor calls
 * CookieHandler.setDefault, every get also installs the provided CookieManager as the process
 * default again.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.net.CookieManager;

public final class CookieSetupProvider implements Factory {
  private final Provider<CookieManager> cookieManagerProvider;

  private CookieSetupProvider(Provider<CookieManager> cookieManagerProvider) {
    this.cookieManagerProvider = cookieManagerProvider;
  }

  public static CookieSetupProvider create(Provider<CookieManager> cookieManagerProvider) {
    return new CookieSetupProvider(cookieManagerProvider);
  }

  @Override
  public final Object get() {
    return new CookieSetup(cookieManagerProvider.get());
  }
}
