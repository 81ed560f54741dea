/*
 * Supplies a SecureRandom to the injection graph by asking SecurityModule for a new instance on
 * every get().
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.SecureRandom;

public final class SecureRandomFactory implements Factory<SecureRandom> {
  private final SecurityModule securityModule;

  private SecureRandomFactory(SecurityModule securityModule) {
    this.securityModule = securityModule;
  }

  @Override
  public SecureRandom get() {
    // The module wraps a missing algorithm in RuntimeException, so this call can throw unchecked.
    SecureRandom secureRandom = securityModule.createSecureRandom();
    // A null result from the module becomes a NullPointerException here.
    Preconditions.checkNotNull(secureRandom, "Cannot return null from a non-@Nullable @Provides method");
    return secureRandom;
  }

  public static SecureRandomFactory create(SecurityModule securityModule) {
    return new SecureRandomFactory(securityModule);
  }
}
