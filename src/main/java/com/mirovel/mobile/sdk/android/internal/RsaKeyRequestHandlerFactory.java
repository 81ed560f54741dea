/*
 * Dagger factory that builds a new RsaKeyRequestHandler on every get call from eight providers.
 * They cover the session, PGP key enrollment, device identity, identity-provider configuration,
 * error recovery and mapping, byte-string encoding and RSA key generation. create only stores the
 * providers; nothing is resolved until get, and each get resolves all eight again.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RsaKeyRequestHandlerFactory implements Factory {
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<PgpKeysEnroller> pgpKeysEnrollerProvider;
  private final Provider<DeviceIdentifierProvider> deviceIdentifierProvider;
  private final Provider<ConfigProvider2> configProvider;
  private final Provider<ErrorRecovery> errorRecoveryProvider;
  private final Provider<EnrollmentErrorMapper> enrollmentErrorMapperProvider;
  private final Provider<ByteStringCodec> byteStringCodecProvider;
  private final Provider<RsaKeyGenerator> rsaKeyGeneratorProvider;

  /**
   * Private, so the only way to obtain an instance is through create, which passes the providers
   * through in the same order.
   */
  private RsaKeyRequestHandlerFactory(final Provider<SessionManager> sessionManagerProvider, final Provider<PgpKeysEnroller> pgpKeysEnrollerProvider,
                                      final Provider<DeviceIdentifierProvider> deviceIdentifierProvider, final Provider<ConfigProvider2> configProvider,
                                      final Provider<ErrorRecovery> errorRecoveryProvider, final Provider<EnrollmentErrorMapper> enrollmentErrorMapperProvider,
                                      final Provider<ByteStringCodec> byteStringCodecProvider, final Provider<RsaKeyGenerator> rsaKeyGeneratorProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.pgpKeysEnrollerProvider = pgpKeysEnrollerProvider;
    this.deviceIdentifierProvider = deviceIdentifierProvider;
    this.configProvider = configProvider;
    this.errorRecoveryProvider = errorRecoveryProvider;
    this.enrollmentErrorMapperProvider = enrollmentErrorMapperProvider;
    this.byteStringCodecProvider = byteStringCodecProvider;
    this.rsaKeyGeneratorProvider = rsaKeyGeneratorProvider;
  }

  public static RsaKeyRequestHandlerFactory create(final Provider<SessionManager> sessionManagerProvider, final Provider<PgpKeysEnroller> pgpKeysEnrollerProvider,
                                                   final Provider<DeviceIdentifierProvider> deviceIdentifierProvider, final Provider<ConfigProvider2> configProvider,
                                                   final Provider<ErrorRecovery> errorRecoveryProvider, final Provider<EnrollmentErrorMapper> enrollmentErrorMapperProvider,
                                                   final Provider<ByteStringCodec> byteStringCodecProvider, final Provider<RsaKeyGenerator> rsaKeyGeneratorProvider) {
    return new RsaKeyRequestHandlerFactory(sessionManagerProvider, pgpKeysEnrollerProvider, deviceIdentifierProvider, configProvider, errorRecoveryProvider,
        enrollmentErrorMapperProvider, byteStringCodecProvider, rsaKeyGeneratorProvider);
  }

  @Override
  public final Object get() {
    // Arguments follow the RsaKeyRequestHandler constructor order: session, PGP enroller, device
    // identifier, config, recovery, error mapper, codec, key generator. Because each provider is
    // queried per call, whether the handler shares these objects with other consumers depends on
    // provider scoping.
    return new RsaKeyRequestHandler(this.sessionManagerProvider.get(), this.pgpKeysEnrollerProvider.get(), this.deviceIdentifierProvider.get(),
        this.configProvider.get(), this.errorRecoveryProvider.get(), this.enrollmentErrorMapperProvider.get(), this.byteStringCodecProvider.get(),
        this.rsaKeyGeneratorProvider.get());
  }
}
