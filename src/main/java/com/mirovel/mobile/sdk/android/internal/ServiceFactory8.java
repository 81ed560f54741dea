/*
 * Dagger factory holding six providers. Each get call pulls one value from every provider and
 * passes them to a new PermissionRequestHandler, so no handler is shared between calls by this
 * class. The providers are stored at creation and are not asked for anything until get runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/*
  Object factory to create PermissionRequestHandler instances.
 */

public final class ServiceFactory8 implements Factory<PermissionRequestHandler> {

  /**
   * Each provider is asked for its value only inside get, so every handler receives whatever the
   * providers return at that moment.
   */
  private final Provider<DeviceRegistrationChain> chainProvider;
  private final Provider<ProfileDataSource> dataSourceProvider;
  private final Provider<IdentityProviderFlow> flowProvider;
  private final Provider<AuthenticationManager> authManagerProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<ErrorMapper8> errorMapperProvider;

  /**
   * Private; create is the only way to build an instance.
   */
  private ServiceFactory8(final Provider<DeviceRegistrationChain> chainProvider,
      final Provider<ProfileDataSource> dataSourceProvider,
      final Provider<IdentityProviderFlow> flowProvider,
      final Provider<AuthenticationManager> authManagerProvider,
      final Provider<SessionManager> sessionManagerProvider,
      final Provider<ErrorMapper8> errorMapperProvider) {
    this.chainProvider = chainProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.flowProvider = flowProvider;
    this.authManagerProvider = authManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  /**
   * Static entry point for the injection graph; it only stores the providers and asks none of them
   * for a value.
   */
  public static ServiceFactory8 create(final Provider<DeviceRegistrationChain> chainProvider,
      final Provider<ProfileDataSource> dataSourceProvider,
      final Provider<IdentityProviderFlow> flowProvider,
      final Provider<AuthenticationManager> authManagerProvider,
      final Provider<SessionManager> sessionManagerProvider,
      final Provider<ErrorMapper8> errorMapperProvider) {
    return new ServiceFactory8(chainProvider, dataSourceProvider, flowProvider, authManagerProvider, sessionManagerProvider, errorMapperProvider);
  }

  @Override
  public PermissionRequestHandler get() {
    // Values are passed in the order chain, data source, flow, authentication manager, session
    // manager, error mapper, which is the order in which the handler's constructor receives them.
    return new PermissionRequestHandler(this.chainProvider.get(), this.dataSourceProvider.get(), this.flowProvider.get(), this.authManagerProvider.get(), this.sessionManagerProvider.get(), this.errorMapperProvider.get());
  }
}
