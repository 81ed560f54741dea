package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each call creates a new Session. The argument order must match its constructor: profile source,
 * PIN handler, session manager, then error mapper.
 */
public final class SessionFactory implements b_2 {
  private final a_2<ProfileDataSource> profileDataSourceProvider;
  private final a_2<PinChangeHandler> pinChangeHandlerProvider;
  private final a_2<SessionManager> sessionManagerProvider;
  private final a_2<ErrorMapper5> errorMapperProvider;

  private SessionFactory(a_2<ProfileDataSource> profileDataSourceProvider, a_2<PinChangeHandler> pinChangeHandlerProvider, a_2<SessionManager> sessionManagerProvider,
      a_2<ErrorMapper5> errorMapperProvider) {
    this.profileDataSourceProvider = profileDataSourceProvider;
    this.pinChangeHandlerProvider = pinChangeHandlerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static SessionFactory create(a_2<ProfileDataSource> profileDataSourceProvider, a_2<PinChangeHandler> pinChangeHandlerProvider, a_2<SessionManager>
      sessionManagerProvider, a_2<ErrorMapper5> errorMapperProvider) {
    return new SessionFactory(profileDataSourceProvider, pinChangeHandlerProvider, sessionManagerProvider, errorMapperProvider);
  }

  @Override
  public Object get() {
    return new Session(this.profileDataSourceProvider.get(), this.pinChangeHandlerProvider.get(), this.sessionManagerProvider.get(), this.errorMapperProvider.get());
  }
}
