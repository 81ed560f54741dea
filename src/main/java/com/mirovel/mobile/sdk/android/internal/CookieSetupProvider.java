package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

import java.net.CookieManager;

/**
 * Builds CookieSetup instances from the supplied CookieManager.
 */
public final class CookieSetupProvider implements b_2 {
  private final a_2<CookieManager> cookieManagerProvider;

  private CookieSetupProvider(a_2<CookieManager> cookieManagerProvider) {
    this.cookieManagerProvider = cookieManagerProvider;
  }

  public static CookieSetupProvider create(a_2<CookieManager> cookieManagerProvider) {
    return new CookieSetupProvider(cookieManagerProvider);
  }

  @Override
  public final Object get() {
    // Each new CookieSetup also resets the process-wide default CookieHandler.
    return new CookieSetup(cookieManagerProvider.get());
  }
}
