/*
 * Dagger factory that builds an AuthenticationService from the values of its four providers. The
 * constructor is private, so instances come only from create. The providers are held unresolved
 * until get is invoked.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationManagerFactory implements Factory {

  private final Provider<Context> contextProvider;
  private final Provider<PinPolicyHolder> configProvider;
  private final Provider<RegistrationResult> storageProvider;
  private final Provider<FingerprintManagerCompat> fingerprintManagerProvider;

  private AuthenticationManagerFactory(
      final Provider<Context> contextProvider,
      final Provider<PinPolicyHolder> configProvider,
      final Provider<RegistrationResult> storageProvider,
      final Provider<FingerprintManagerCompat> fingerprintManagerProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
    this.fingerprintManagerProvider = fingerprintManagerProvider;
  }

  public static AuthenticationManagerFactory create(
      Provider<Context> contextProvider,
      Provider<PinPolicyHolder> configProvider,
      Provider<RegistrationResult> storageProvider,
      Provider<FingerprintManagerCompat> fingerprintManagerProvider) {
    return new AuthenticationManagerFactory(
        contextProvider,
        configProvider,
        storageProvider,
        fingerprintManagerProvider);
  }

  /**
   * Each call resolves all four providers again and returns a new service. Arguments go in the
   * order context, config, storage and fingerprint manager, matching the service constructor's
   * parameter order.
   */
  @Override
  public final Object get() {
    return new AuthenticationService(
        this.contextProvider.get(),
        this.configProvider.get(),
        this.storageProvider.get(),
        this.fingerprintManagerProvider.get());
  }
}
