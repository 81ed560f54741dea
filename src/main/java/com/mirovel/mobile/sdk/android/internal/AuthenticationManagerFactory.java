package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import d.c.b_2;

import f.a.a_2;

/**
 * Every get() builds a new AuthenticationService from fresh provider values. No instance is cached
 * here.
 */
public final class AuthenticationManagerFactory implements b_2 {

  private final a_2<Context> contextProvider;
  private final a_2<PinPolicyHolder> configProvider;
  private final a_2<RegistrationResult> storageProvider;
  private final a_2<FingerprintManagerCompat> fingerprintManagerProvider;

  private AuthenticationManagerFactory(
      final a_2<Context> contextProvider,
      final a_2<PinPolicyHolder> configProvider,
      final a_2<RegistrationResult> storageProvider,
      final a_2<FingerprintManagerCompat> fingerprintManagerProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
    this.fingerprintManagerProvider = fingerprintManagerProvider;
  }

  public static AuthenticationManagerFactory create(
      a_2<Context> contextProvider,
      a_2<PinPolicyHolder> configProvider,
      a_2<RegistrationResult> storageProvider,
      a_2<FingerprintManagerCompat> fingerprintManagerProvider) {
    return new AuthenticationManagerFactory(
        contextProvider,
        configProvider,
        storageProvider,
        fingerprintManagerProvider);
  }

  @Override
  public final Object get() {
    // The argument order must match the AuthenticationService constructor: context, PIN policy,
    // registration result, fingerprint manager.
    return new AuthenticationService(
        this.contextProvider.get(),
        this.configProvider.get(),
        this.storageProvider.get(),
        this.fingerprintManagerProvider.get());
  }
}
