/*
 * Dagger factory that builds a ClientConfigProvider from seven providers: the DCR client, the
 * session manager, the expiring cache, the app error mapper, the BasicAuthHeaderBuilder, the
 * ChallengeResponse error body parser and the ZIP archive reader. create() only stores the
 * providers. Each get() calls every provider once and returns a new ClientConfigProvider.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.DCRClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory {
  private final Provider<DCRClient> dcrClientProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<ExpiringCache> cacheProvider;
  private final Provider<AppErrorMapper> errorMapperProvider;
  private final Provider<BasicAuthHeaderBuilder> authHeaderBuilderProvider;
  private final Provider<ErrorBodyParser<ChallengeResponse>> errorBodyParserProvider;
  private final Provider<ZipArchiveReader> zipArchiveReaderProvider;

  private ServiceFactory(Provider<DCRClient> dcrClientProvider, Provider<SessionManager> sessionManagerProvider, Provider<ExpiringCache> cacheProvider,
      Provider<AppErrorMapper> errorMapperProvider, Provider<BasicAuthHeaderBuilder> authHeaderBuilderProvider, Provider<ErrorBodyParser<ChallengeResponse>> errorBodyParserProvider,
      Provider<ZipArchiveReader> zipArchiveReaderProvider) {
    this.dcrClientProvider = dcrClientProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cacheProvider = cacheProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.authHeaderBuilderProvider = authHeaderBuilderProvider;
    this.errorBodyParserProvider = errorBodyParserProvider;
    this.zipArchiveReaderProvider = zipArchiveReaderProvider;
  }

  public static ServiceFactory create(Provider<DCRClient> dcrClientProvider, Provider<SessionManager> sessionManagerProvider, Provider<ExpiringCache> cacheProvider,
      Provider<AppErrorMapper> errorMapperProvider, Provider<BasicAuthHeaderBuilder> authHeaderBuilderProvider, Provider<ErrorBodyParser<ChallengeResponse>> errorBodyParserProvider,
      Provider<ZipArchiveReader> zipArchiveReaderProvider) {
    return new ServiceFactory(dcrClientProvider, sessionManagerProvider, cacheProvider, errorMapperProvider, authHeaderBuilderProvider, errorBodyParserProvider,
        zipArchiveReaderProvider);
  }

  @Override
  public Object get() {
    // Arguments are evaluated left to right, so the providers are queried in the order the
    // constructor lists its parameters. No null check is applied to their results.
    return new ClientConfigProvider(dcrClientProvider.get(), sessionManagerProvider.get(), cacheProvider.get(), errorMapperProvider.get(),
        authHeaderBuilderProvider.get(), errorBodyParserProvider.get(), zipArchiveReaderProvider.get());
  }
}
