/*
 * Dagger factory for PushEnrollmentManager: each get call pulls one instance from each of its four
 * providers. It passes them to the constructor in a fixed order: client, header builder, push
 * enrollment error mapper, then registration error mapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.PushEnrollmentClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushEnrollmentFactory implements Factory {
  private final Provider<PushEnrollmentClient> clientProvider;
  /**
   * Despite its name, this supplies the BasicAuthHeaderBuilder, the second constructor argument.
   */
  private final Provider<BasicAuthHeaderBuilder> registrationProvider;
  /**
   * Despite its name, this supplies the PushEnrollmentErrorMapper, passed third.
   */
  private final Provider<PushEnrollmentErrorMapper> tokenProvider;
  private final Provider<RegistrationErrorMapper4> registrationErrorMapperProvider;

  private PushEnrollmentFactory(Provider<PushEnrollmentClient> pushEnrollmentClientProvider, Provider<BasicAuthHeaderBuilder> headerBuilderProvider, Provider<PushEnrollmentErrorMapper> oauthErrorMapperProvider,
                                Provider<RegistrationErrorMapper4> errorMapperProvider) {
    this.clientProvider = pushEnrollmentClientProvider;
    this.registrationProvider = headerBuilderProvider;
    this.tokenProvider = oauthErrorMapperProvider;
    this.registrationErrorMapperProvider = errorMapperProvider;
  }

  public static PushEnrollmentFactory create(Provider<PushEnrollmentClient> pushEnrollmentClientProvider, Provider<BasicAuthHeaderBuilder> headerBuilderProvider, Provider<PushEnrollmentErrorMapper> oauthErrorMapperProvider,
                                             Provider<RegistrationErrorMapper4> errorMapperProvider) {
    return new PushEnrollmentFactory(pushEnrollmentClientProvider, headerBuilderProvider, oauthErrorMapperProvider, errorMapperProvider);
  }

  @Override
  public final Object get() {
    // The argument order must match the PushEnrollmentManager constructor; each provider is called
    // once per get.
    return new PushEnrollmentManager(clientProvider.get(), registrationProvider.get(), tokenProvider.get(),
        registrationErrorMapperProvider.get());
  }
}
