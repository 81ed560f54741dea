/*
 * Binds each service interface to a concrete implementation: every method takes one implementation
 * class as its parameter and returns the interface type, for example SystemClock for Clock.
 * Dependents then depend on the interfaces.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface ComponentFactory {

  AndroidIdSource provideAndroidIdSource(AndroidIdProvider keyProvider);

  KeyStoreWrapper provideKeyStoreWrapper(BksKeyStoreWrapper backupKeyStoreWrapper);

  UriProvider provideUriProvider(UriWrapper uriWrapper);

  IntegrityChecker provideIntegrityChecker(RandomIntegrityChecker randomIntegrityChecker);

  TrustManagerProvider provideTrustManagerProvider(X509TrustManagerProvider defaultTrustManagerProvider);

  BooleanStateProvider provideBooleanStateProvider(BooleanStateProviderImpl preferenceStore);

  /**
   * BytesStringCodec and ByteStringCodec are distinct types bound from different codec classes, so
   * keep the two apart when editing.
   */
  BytesStringCodec provideBytesStringCodec(Base64Codec2 base64Codec);

  KeyManagerProvider provideKeyManagerProvider(DefaultKeyManagerSource defaultKeyManagerSource);

  DatabaseOpener provideDatabaseOpener(SqlCipherAdapter sqlCipherAdapter);

  Clock provideClock(SystemClock systemClock);

  ByteStringCodec provideByteStringCodec(Base64Codec base64Codec);

  JsonMapper provideJsonMapper(GsonSerializer gsonSerializer);

  /**
   * ServerConfig is bound from a locale info provider parameter.
   */
  ServerConfig provideServerConfig(LocaleInfoProvider systemLocaleInfoProvider);

  SecretKeyDeriver provideSecretKeyDeriver(SecretKeyGenerator openSSLKeyDeriver);

  ByteToCharEncoder provideByteToCharEncoder(ByteToCharConverter base64Codec);

}
