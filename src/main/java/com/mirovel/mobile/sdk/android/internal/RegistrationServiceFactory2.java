/*
 * Dagger factory that builds a new RegistrationService on each get() from four providers: the
 * custom registration client, the session manager, the BasicAuthHeaderBuilder and the
 * HttpErrorMapper. The providers are stored at create() and called only in get(), so creating the
 * factory resolves nothing.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomRegistrationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationServiceFactory2 implements Factory {
  private final Provider<CustomRegistrationClient> customRegistrationClientProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<BasicAuthHeaderBuilder> authHeaderBuilderProvider;
  private final Provider<HttpErrorMapper> errorMapperProvider;

  private RegistrationServiceFactory2(Provider<CustomRegistrationClient> customRegistrationClientProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<BasicAuthHeaderBuilder> authHeaderBuilderProvider, Provider<HttpErrorMapper> errorMapperProvider) {
    this.customRegistrationClientProvider = customRegistrationClientProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.authHeaderBuilderProvider = authHeaderBuilderProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static RegistrationServiceFactory2 create(Provider<CustomRegistrationClient> customRegistrationClientProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<BasicAuthHeaderBuilder> authHeaderBuilderProvider, Provider<HttpErrorMapper> errorMapperProvider) {
    return new RegistrationServiceFactory2(customRegistrationClientProvider, sessionManagerProvider, authHeaderBuilderProvider, errorMapperProvider);
  }

  @Override
  public Object get() {
    // No null check is made; each provider's value goes straight into the RegistrationService
    // constructor, left to right.
    return new RegistrationService(this.customRegistrationClientProvider.get(), this.sessionManagerProvider.get(), this.authHeaderBuilderProvider.get(), this.errorMapperProvider.get());
  }
}
