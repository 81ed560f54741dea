package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.PushEnrollmentClient;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a new PushEnrollmentManager on every get(); no instance is kept between calls.
 */
public final class PushEnrollmentFactory implements b_2 {
  private final a_2<PushEnrollmentClient> clientProvider;
  private final a_2<BasicAuthHeaderBuilder> registrationProvider;
  private final a_2<OauthErrorMapper> tokenProvider;
  private final a_2<RegistrationErrorMapper4> registrationErrorMapperProvider;

  /**
   * Field names do not match their contents: registrationProvider holds the header builder,
   * tokenProvider the OAuth error mapper and clientProvider the enrollment client.
   */
  private PushEnrollmentFactory(a_2<PushEnrollmentClient> pushEnrollmentClientProvider, a_2<BasicAuthHeaderBuilder> headerBuilderProvider, a_2<OauthErrorMapper> oauthErrorMapperProvider,
                                a_2<RegistrationErrorMapper4> errorMapperProvider) {
    this.clientProvider = pushEnrollmentClientProvider;
    this.registrationProvider = headerBuilderProvider;
    this.tokenProvider = oauthErrorMapperProvider;
    this.registrationErrorMapperProvider = errorMapperProvider;
  }

  public static PushEnrollmentFactory create(a_2<PushEnrollmentClient> pushEnrollmentClientProvider, a_2<BasicAuthHeaderBuilder> headerBuilderProvider, a_2<OauthErrorMapper> oauthErrorMapperProvider,
                                             a_2<RegistrationErrorMapper4> errorMapperProvider) {
    return new PushEnrollmentFactory(pushEnrollmentClientProvider, headerBuilderProvider, oauthErrorMapperProvider, errorMapperProvider);
  }

  @Override
  public final Object get() {
    // Each provider is queried on every call, in constructor-argument order.
    return new PushEnrollmentManager(clientProvider.get(), registrationProvider.get(), tokenProvider.get(),
        registrationErrorMapperProvider.get());
  }
}
