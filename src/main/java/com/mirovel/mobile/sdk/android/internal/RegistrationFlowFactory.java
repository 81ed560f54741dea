/*
 * Dagger factory that creates a RegistrationVerifier on each get() call from a session manager, a
 * certificate loader and a pending-request error mapper. Each provider feeds the
 * RegistrationVerifier argument at its own position, whatever its field is called.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationFlowFactory implements Factory<RegistrationVerifier> {
  private final Provider<SessionManager> mapperProvider;
  private final Provider<SortedCertificateLoader> configProvider;
  private final Provider<PendingRequestsErrorMapper> serviceProvider;

  private RegistrationFlowFactory(Provider<SessionManager> provider, Provider<SortedCertificateLoader> provider2, Provider<PendingRequestsErrorMapper> provider3) {
    this.mapperProvider = provider;
    this.configProvider = provider2;
    this.serviceProvider = provider3;
  }

  @Override // javax.inject.Provider
  public final RegistrationVerifier get() {
    return new RegistrationVerifier(this.mapperProvider.get(), this.configProvider.get(), this.serviceProvider.get());
  }

  public static RegistrationFlowFactory create(Provider<SessionManager> provider, Provider<SortedCertificateLoader> provider2, Provider<PendingRequestsErrorMapper> provider3) {
    return new RegistrationFlowFactory(provider, provider2, provider3);
  }
}
