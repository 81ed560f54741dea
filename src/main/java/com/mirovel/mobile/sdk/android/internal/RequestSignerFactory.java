/*
 * Supplies a RequestSigner to the injection graph by pulling one instance from each of five
 * providers and passing them to SecurityModule.createRequestSigner. That method adds a fresh
 * SHA256WithRSA Signature and a PGP key converter before constructing the signer, so each get()
 * builds a new signer.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestSignerFactory implements Factory<RequestSigner> {
  private final SecurityModule securityModule;

  private final Provider<ConfigProvider2> configProvider;

  private final Provider<DeviceIdentifierProvider> deviceIdentifierProvider;

  private final Provider<ByteStringCodec> byteStringCodec;

  private final Provider<KeyRingReader> keyRingReader;

  private final Provider<RsaKeyGenerator> rsaKeyGenerator;

  private RequestSignerFactory(SecurityModule securityModule, Provider<ConfigProvider2> configProvider,
      Provider<DeviceIdentifierProvider> deviceIdentifierProvider, Provider<ByteStringCodec> byteStringCodec,
      Provider<KeyRingReader> keyRingReader, Provider<RsaKeyGenerator> rsaKeyGenerator) {
    this.securityModule = securityModule;
    this.configProvider = configProvider;
    this.deviceIdentifierProvider = deviceIdentifierProvider;
    this.byteStringCodec = byteStringCodec;
    this.keyRingReader = keyRingReader;
    this.rsaKeyGenerator = rsaKeyGenerator;
  }

  @Override
  public RequestSigner get() {
    // Argument order must match the module method: config, device identifier, codec, key ring
    // reader, then RSA key generator. This call can throw SecurityException when the signature
    // algorithm or the SC provider is unavailable.
    RequestSigner requestSigner = securityModule.createRequestSigner(configProvider.get(), deviceIdentifierProvider.get(), byteStringCodec.get(), keyRingReader.get(), rsaKeyGenerator.get());
    // A null signer fails here with a NullPointerException.
    Preconditions.checkNotNull(requestSigner, "Cannot return null from a non-@Nullable @Provides method");
    return requestSigner;
  }

  public static RequestSignerFactory create(SecurityModule securityModule,
      Provider<ConfigProvider2> configProvider, Provider<DeviceIdentifierProvider> deviceIdentifierProvider,
      Provider<ByteStringCodec> byteStringCodec, Provider<KeyRingReader> keyRingReader,
      Provider<RsaKeyGenerator> rsaKeyGenerator) {
    return new RequestSignerFactory(securityModule, configProvider, deviceIdentifierProvider, byteStringCodec, keyRingReader, rsaKeyGenerator);
  }
}
