/*
 * Dagger factory that returns a new Session on each get(). It is built from a ProfileDataSource, a
 * PinChangeHandler, a SessionManager and an ErrorMapper5, each taken from its provider at that
 * moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory implements Factory {
  private final Provider<ProfileDataSource> profileDataSourceProvider;
  private final Provider<PinChangeHandler> pinChangeHandlerProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<ErrorMapper5> errorMapperProvider;

  private SessionFactory(Provider<ProfileDataSource> profileDataSourceProvider, Provider<PinChangeHandler> pinChangeHandlerProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<ErrorMapper5> errorMapperProvider) {
    this.profileDataSourceProvider = profileDataSourceProvider;
    this.pinChangeHandlerProvider = pinChangeHandlerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static SessionFactory create(Provider<ProfileDataSource> profileDataSourceProvider, Provider<PinChangeHandler> pinChangeHandlerProvider, Provider<SessionManager>
      sessionManagerProvider, Provider<ErrorMapper5> errorMapperProvider) {
    return new SessionFactory(profileDataSourceProvider, pinChangeHandlerProvider, sessionManagerProvider, errorMapperProvider);
  }

  @Override
  public Object get() {
    // Providers are called once per get(), left to right, and their results are passed on without
    // a null check. Any sharing of the SessionManager with other objects depends on its binding.
    return new Session(this.profileDataSourceProvider.get(), this.pinChangeHandlerProvider.get(), this.sessionManagerProvider.get(), this.errorMapperProvider.get());
  }
}
