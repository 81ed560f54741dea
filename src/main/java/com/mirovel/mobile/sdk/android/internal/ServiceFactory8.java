package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/*
  Object factory to create PermissionRequestHandler instances.
 */

public final class ServiceFactory8 implements b_2<PermissionRequestHandler> {

  private final a_2<DeviceRegistrationChain> chainProvider;
  private final a_2<ProfileDataSource> dataSourceProvider;
  private final a_2<IdentityProviderFlow> flowProvider;
  private final a_2<AuthenticationManager> authManagerProvider;
  private final a_2<SessionManager> sessionManagerProvider;
  private final a_2<ErrorMapper8> errorMapperProvider;

  /**
   * The constructor is private; instances come from create.
   */
  private ServiceFactory8(final a_2<DeviceRegistrationChain> chainProvider,
      final a_2<ProfileDataSource> dataSourceProvider,
      final a_2<IdentityProviderFlow> flowProvider,
      final a_2<AuthenticationManager> authManagerProvider,
      final a_2<SessionManager> sessionManagerProvider,
      final a_2<ErrorMapper8> errorMapperProvider) {
    this.chainProvider = chainProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.flowProvider = flowProvider;
    this.authManagerProvider = authManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static ServiceFactory8 create(final a_2<DeviceRegistrationChain> chainProvider,
      final a_2<ProfileDataSource> dataSourceProvider,
      final a_2<IdentityProviderFlow> flowProvider,
      final a_2<AuthenticationManager> authManagerProvider,
      final a_2<SessionManager> sessionManagerProvider,
      final a_2<ErrorMapper8> errorMapperProvider) {
    return new ServiceFactory8(chainProvider, dataSourceProvider, flowProvider, authManagerProvider, sessionManagerProvider, errorMapperProvider);
  }

  @Override
  public PermissionRequestHandler get() {
    // Nothing is cached. Every call asks each of the six providers again and builds a new
    // PermissionRequestHandler, passing the values in the order its constructor expects.
    return new PermissionRequestHandler(this.chainProvider.get(), this.dataSourceProvider.get(), this.flowProvider.get(), this.authManagerProvider.get(), this.sessionManagerProvider.get(), this.errorMapperProvider.get());
  }
}
