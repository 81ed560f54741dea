package com.mirovel.mobile.sdk.android.internal;

import client.sdk.mobile.android.api.model.AppInfo;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get builds a new ValidateRequestBuilder from seven injected providers. The constructor is
 * private, so instances come from create.
 */
public final class SdkComponentFactory implements b_2 {

  private final a_2<SessionManager> sessionManagerProvider;
  private final a_2<RandomStringGenerator> randomStringGeneratorProvider;
  private final a_2<UserAgentProvider> userAgentProvider;
  private final a_2<BasicAuthHeaderBuilder> basicAuthHeaderBuilderProvider;
  private final a_2<RegistrationResult> registrationResultProvider;
  private final a_2<AppInfo> appInfoProvider;
  private final a_2<ZipArchiveReader> zipArchiveReaderProvider;

  private SdkComponentFactory(a_2<SessionManager> sessionManagerProvider,
      a_2<RandomStringGenerator> randomStringGeneratorProvider, a_2<UserAgentProvider> userAgentProvider, a_2<BasicAuthHeaderBuilder> basicAuthHeaderBuilderProvider,
      a_2<RegistrationResult> registrationResultProvider, a_2<AppInfo> appInfoProvider, a_2<ZipArchiveReader> zipArchiveReaderProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.randomStringGeneratorProvider = randomStringGeneratorProvider;
    this.userAgentProvider = userAgentProvider;
    this.basicAuthHeaderBuilderProvider = basicAuthHeaderBuilderProvider;
    this.registrationResultProvider = registrationResultProvider;
    this.appInfoProvider = appInfoProvider;
    this.zipArchiveReaderProvider = zipArchiveReaderProvider;
  }

  public static SdkComponentFactory create(a_2<SessionManager> sessionManagerProvider,
      a_2<RandomStringGenerator> randomStringGeneratorProvider, a_2<UserAgentProvider> userAgentProvider, a_2<BasicAuthHeaderBuilder> basicAuthHeaderBuilderProvider,
      a_2<RegistrationResult> registrationResultProvider, a_2<AppInfo> appInfoProvider, a_2<ZipArchiveReader> zipArchiveReaderProvider) {
    return new SdkComponentFactory(sessionManagerProvider, randomStringGeneratorProvider, userAgentProvider,
        basicAuthHeaderBuilderProvider, registrationResultProvider, appInfoProvider, zipArchiveReaderProvider);
  }

  /**
   * Every call pulls all seven dependencies afresh, and whether they are shared depends on the
   * providers. The argument order must match the ValidateRequestBuilder constructor, because
   * several of the types could be passed in the wrong slot without notice.
   */
  @Override
  public final Object get() {
    return new ValidateRequestBuilder(sessionManagerProvider.get(), randomStringGeneratorProvider.get(), userAgentProvider.get(), basicAuthHeaderBuilderProvider.get(),
        registrationResultProvider.get(), appInfoProvider.get(), zipArchiveReaderProvider.get());
  }
}
