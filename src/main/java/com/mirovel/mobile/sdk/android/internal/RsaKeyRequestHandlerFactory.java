package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * All eight providers are asked again on every get, so each handler gets whatever instances they
 * return at that moment.
 */
public final class RsaKeyRequestHandlerFactory implements b_2 {
  private final a_2<SessionManager> sessionManagerProvider;
  private final a_2<PgpKeysEnroller> pgpKeysEnrollerProvider;
  private final a_2<DeviceIdentifierProvider> deviceIdentifierProvider;
  /**
   * Despite its name, this is a provider of ConfigProvider2, not the config itself.
   */
  private final a_2<ConfigProvider2> configProvider;
  private final a_2<ErrorRecovery> errorRecoveryProvider;
  private final a_2<EnrollmentErrorMapper> enrollmentErrorMapperProvider;
  private final a_2<ByteStringCodec> byteStringCodecProvider;
  private final a_2<RsaKeyGenerator> rsaKeyGeneratorProvider;

  private RsaKeyRequestHandlerFactory(final a_2<SessionManager> sessionManagerProvider, final a_2<PgpKeysEnroller> pgpKeysEnrollerProvider,
                                      final a_2<DeviceIdentifierProvider> deviceIdentifierProvider, final a_2<ConfigProvider2> configProvider,
                                      final a_2<ErrorRecovery> errorRecoveryProvider, final a_2<EnrollmentErrorMapper> enrollmentErrorMapperProvider,
                                      final a_2<ByteStringCodec> byteStringCodecProvider, final a_2<RsaKeyGenerator> rsaKeyGeneratorProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.pgpKeysEnrollerProvider = pgpKeysEnrollerProvider;
    this.deviceIdentifierProvider = deviceIdentifierProvider;
    this.configProvider = configProvider;
    this.errorRecoveryProvider = errorRecoveryProvider;
    this.enrollmentErrorMapperProvider = enrollmentErrorMapperProvider;
    this.byteStringCodecProvider = byteStringCodecProvider;
    this.rsaKeyGeneratorProvider = rsaKeyGeneratorProvider;
  }

  public static RsaKeyRequestHandlerFactory create(final a_2<SessionManager> sessionManagerProvider, final a_2<PgpKeysEnroller> pgpKeysEnrollerProvider,
                                                   final a_2<DeviceIdentifierProvider> deviceIdentifierProvider, final a_2<ConfigProvider2> configProvider,
                                                   final a_2<ErrorRecovery> errorRecoveryProvider, final a_2<EnrollmentErrorMapper> enrollmentErrorMapperProvider,
                                                   final a_2<ByteStringCodec> byteStringCodecProvider, final a_2<RsaKeyGenerator> rsaKeyGeneratorProvider) {
    return new RsaKeyRequestHandlerFactory(sessionManagerProvider, pgpKeysEnrollerProvider, deviceIdentifierProvider, configProvider, errorRecoveryProvider,
        enrollmentErrorMapperProvider, byteStringCodecProvider, rsaKeyGeneratorProvider);
  }

  @Override
  public final Object get() {
    // The argument order matches the parameter order in create and the constructor, and it is what
    // RsaKeyRequestHandler receives.
    return new RsaKeyRequestHandler(this.sessionManagerProvider.get(), this.pgpKeysEnrollerProvider.get(), this.deviceIdentifierProvider.get(),
        this.configProvider.get(), this.errorRecoveryProvider.get(), this.enrollmentErrorMapperProvider.get(), this.byteStringCodecProvider.get(),
        this.rsaKeyGeneratorProvider.get());
  }
}
