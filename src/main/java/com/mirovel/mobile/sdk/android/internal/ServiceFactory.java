package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.DCRClient;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get() builds a new ClientConfigProvider and pulls one value from every provider. The
 * arguments must stay in the same order as the ClientConfigProvider constructor.
 */
public final class ServiceFactory implements b_2 {
  private final a_2<DCRClient> dcrClientProvider;
  private final a_2<SessionManager> sessionManagerProvider;
  private final a_2<ExpiringCache> cacheProvider;
  private final a_2<AppErrorMapper> errorMapperProvider;
  private final a_2<BasicAuthHeaderBuilder> authHeaderBuilderProvider;
  private final a_2<ErrorBodyParser<ChallengeResponse>> errorBodyParserProvider;
  private final a_2<ZipArchiveReader> zipArchiveReaderProvider;

  private ServiceFactory(a_2<DCRClient> dcrClientProvider, a_2<SessionManager> sessionManagerProvider, a_2<ExpiringCache> cacheProvider,
      a_2<AppErrorMapper> errorMapperProvider, a_2<BasicAuthHeaderBuilder> authHeaderBuilderProvider, a_2<ErrorBodyParser<ChallengeResponse>> errorBodyParserProvider,
      a_2<ZipArchiveReader> zipArchiveReaderProvider) {
    this.dcrClientProvider = dcrClientProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cacheProvider = cacheProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.authHeaderBuilderProvider = authHeaderBuilderProvider;
    this.errorBodyParserProvider = errorBodyParserProvider;
    this.zipArchiveReaderProvider = zipArchiveReaderProvider;
  }

  /**
   * This is the only way to get an instance, because the constructor is private.
   */
  public static ServiceFactory create(a_2<DCRClient> dcrClientProvider, a_2<SessionManager> sessionManagerProvider, a_2<ExpiringCache> cacheProvider,
      a_2<AppErrorMapper> errorMapperProvider, a_2<BasicAuthHeaderBuilder> authHeaderBuilderProvider, a_2<ErrorBodyParser<ChallengeResponse>> errorBodyParserProvider,
      a_2<ZipArchiveReader> zipArchiveReaderProvider) {
    return new ServiceFactory(dcrClientProvider, sessionManagerProvider, cacheProvider, errorMapperProvider, authHeaderBuilderProvider, errorBodyParserProvider,
        zipArchiveReaderProvider);
  }

  @Override
  public Object get() {
    return new ClientConfigProvider(dcrClientProvider.get(), sessionManagerProvider.get(), cacheProvider.get(), errorMapperProvider.get(),
        authHeaderBuilderProvider.get(), errorBodyParserProvider.get(), zipArchiveReaderProvider.get());
  }
}
