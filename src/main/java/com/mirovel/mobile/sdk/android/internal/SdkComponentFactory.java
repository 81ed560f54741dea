/*
 * A Dagger factory for ValidateRequestBuilder. It holds seven providers and pulls one value from
 * each on every get, passing them to the builder's constructor in a fixed order. The class keeps
 * no instance itself, so whether repeated get calls share collaborators depends entirely on how
 * the providers are scoped. Instances are made only through the static create method, since the
 * constructor is private.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkComponentFactory implements Factory {

  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<RandomStringGenerator> randomStringGeneratorProvider;
  private final Provider<UserAgentProvider> userAgentProvider;
  private final Provider<BasicAuthHeaderBuilder> basicAuthHeaderBuilderProvider;
  private final Provider<RegistrationResult> registrationResultProvider;
  private final Provider<MirovelClientConfigModel> appInfoProvider;
  private final Provider<ZipArchiveReader> zipArchiveReaderProvider;

  private SdkComponentFactory(Provider<SessionManager> sessionManagerProvider,
      Provider<RandomStringGenerator> randomStringGeneratorProvider, Provider<UserAgentProvider> userAgentProvider, Provider<BasicAuthHeaderBuilder> basicAuthHeaderBuilderProvider,
      Provider<RegistrationResult> registrationResultProvider, Provider<MirovelClientConfigModel> appInfoProvider, Provider<ZipArchiveReader> zipArchiveReaderProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.randomStringGeneratorProvider = randomStringGeneratorProvider;
    this.userAgentProvider = userAgentProvider;
    this.basicAuthHeaderBuilderProvider = basicAuthHeaderBuilderProvider;
    this.registrationResultProvider = registrationResultProvider;
    this.appInfoProvider = appInfoProvider;
    this.zipArchiveReaderProvider = zipArchiveReaderProvider;
  }

  public static SdkComponentFactory create(Provider<SessionManager> sessionManagerProvider,
      Provider<RandomStringGenerator> randomStringGeneratorProvider, Provider<UserAgentProvider> userAgentProvider, Provider<BasicAuthHeaderBuilder> basicAuthHeaderBuilderProvider,
      Provider<RegistrationResult> registrationResultProvider, Provider<MirovelClientConfigModel> appInfoProvider, Provider<ZipArchiveReader> zipArchiveReaderProvider) {
    return new SdkComponentFactory(sessionManagerProvider, randomStringGeneratorProvider, userAgentProvider,
        basicAuthHeaderBuilderProvider, registrationResultProvider, appInfoProvider, zipArchiveReaderProvider);
  }

  @Override
  public final Object get() {
    // Provider order here must match ValidateRequestBuilder's constructor parameters: session
    // manager, random string generator, user agent, basic auth header builder, registration
    // result, app info, zip archive reader. Any provider failure propagates from get.
    return new ValidateRequestBuilder(sessionManagerProvider.get(), randomStringGeneratorProvider.get(), userAgentProvider.get(), basicAuthHeaderBuilderProvider.get(),
        registrationResultProvider.get(), appInfoProvider.get(), zipArchiveReaderProvider.get());
  }
}
