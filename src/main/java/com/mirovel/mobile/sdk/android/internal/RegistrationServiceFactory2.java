package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomRegistrationClient;

import d.c.b_2;

import f.a.a_2;

/**
 * Each call builds a new RegistrationService. The argument order must match its constructor:
 * client, session manager, auth header builder, then error mapper.
 */
public final class RegistrationServiceFactory2 implements b_2 {
  private final a_2<CustomRegistrationClient> customRegistrationClientProvider;
  private final a_2<SessionManager> sessionManagerProvider;
  private final a_2<BasicAuthHeaderBuilder> authHeaderBuilderProvider;
  private final a_2<HttpErrorMapper> errorMapperProvider;

  private RegistrationServiceFactory2(a_2<CustomRegistrationClient> customRegistrationClientProvider, a_2<SessionManager> sessionManagerProvider,
      a_2<BasicAuthHeaderBuilder> authHeaderBuilderProvider, a_2<HttpErrorMapper> errorMapperProvider) {
    this.customRegistrationClientProvider = customRegistrationClientProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.authHeaderBuilderProvider = authHeaderBuilderProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static RegistrationServiceFactory2 create(a_2<CustomRegistrationClient> customRegistrationClientProvider, a_2<SessionManager> sessionManagerProvider,
      a_2<BasicAuthHeaderBuilder> authHeaderBuilderProvider, a_2<HttpErrorMapper> errorMapperProvider) {
    return new RegistrationServiceFactory2(customRegistrationClientProvider, sessionManagerProvider, authHeaderBuilderProvider, errorMapperProvider);
  }

  @Override
  public Object get() {
    return new RegistrationService(this.customRegistrationClientProvider.get(), this.sessionManagerProvider.get(), this.authHeaderBuilderProvider.get(), this.errorMapperProvider.get());
  }
}
